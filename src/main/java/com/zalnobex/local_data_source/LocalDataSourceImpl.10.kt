package com.zalnobex.local_data_source

import com.zalnobex.local_data_source.database.LocalDatabase
import com.zalnobex.local_data_source.model.OrganizationTranslation
import com.zalnobex.local_data_source.model.Tour
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

// Suspending reads and writes for organization translations and tours, each run on the IO dispatcher.
class LocalDataSourceImpl private constructor(
    private val localDatabase: LocalDatabase,
    private val ioDispatcher: CoroutineDispatcher
) : LocalDataSource {

    companion object {

        @Volatile
        private var INSTANCE: LocalDataSource? = null
    }

    override suspend fun getOrganizationTranslationsByOrganizationId(organizationId: Long): LocalResult<List<OrganizationTranslation>> {
        // The DAO call runs on ioDispatcher, and the caller suspends until it returns.
        return withContext(ioDispatcher) {
            try {
                val translations =
                    localDatabase.getOrganizationTranslationDao()
                        .getOrganizationTranslationsByOrganizationId(organizationId)
                // An empty list is still Success; only an exception turns this into an error,
                // unlike the single lookup below, where null is an error.
                LocalResult.Success(translations)
            } catch (ex: Exception) {
                // The stack trace is printed and the exception is turned into an error code rather
                // than rethrown, so callers only ever see a LocalResult.
                ex.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }
    }

    override suspend fun getOrganizationTranslationByOrganizationIdAndLanguageId(
        organizationId: Long,
        languageId: Long
    ): LocalResult<OrganizationTranslation> {
        return withContext(ioDispatcher) {
            try {
                val translation =
                    localDatabase.getOrganizationTranslationDao()
                        .getOrganizationTranslationByOrganizationIdAndLanguageId(
                            organizationId,
                            languageId
                        )
                // A missing row yields the same LOADING_MODEL_ERROR as a thrown exception, so
                // callers cannot tell "not found" from a failed read.
                if (translation == null) {
                    LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
                } else {
                    LocalResult.Success(translation)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }
    }

    override suspend fun insertTours(tours: List<Tour>): LocalResult<List<Long>> {
        return withContext(ioDispatcher) {
            try {
                // One id comes back per tour; a failure anywhere is reported as
                // CREATING_MODEL_ERROR, with no ids returned.
                val tourIds = localDatabase.getTourDao().insert(tours)
                LocalResult.Success(tourIds)
            } catch (ex: Exception) {
                ex.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.CREATING_MODEL_ERROR)
            }
        }
    }

    override suspend fun insertTour(tour: Tour): LocalResult<Long> {
        return withContext(ioDispatcher) {
            try {
                val tourId = localDatabase.getTourDao().insert(tour)
                LocalResult.Success(tourId)
            } catch (ex: Exception) {
                ex.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.CREATING_MODEL_ERROR)
            }
        }
    }

    override suspend fun updateTours(tours: List<Tour>): LocalResult<Int> {
        return withContext(ioDispatcher) {
            try {
                // The count of rows changed is returned, and 0 is still Success, so callers must
                // check it to detect tours that matched no row.
                val tourCount = localDatabase.getTourDao().update(tours)
                LocalResult.Success(tourCount)
            } catch (ex: Exception) {
                ex.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.UPDATING_MODEL_ERROR)
            }
        }
    }

    override suspend fun updateTour(tour: Tour): LocalResult<Int> {
        return withContext(ioDispatcher) {
            try {
                val tourCount = localDatabase.getTourDao().update(tour)
                LocalResult.Success(tourCount)
            } catch (ex: Exception) {
                ex.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.UPDATING_MODEL_ERROR)
            }
        }
    }

    override suspend fun upsertTours(tours: List<Tour>): LocalResult<List<Long>> {
        return withContext(ioDispatcher) {
            try {
                // Upsert failures use their own error code, separate from the insert and update
                // codes.
                val tourIds = localDatabase.getTourDao().upsert(tours)
                LocalResult.Success(tourIds)
            } catch (ex: Exception) {
                ex.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }
    }

    override suspend fun upsertTour(tour: Tour): LocalResult<Long> {
        return withContext(ioDispatcher) {
            try {
                val tourId = localDatabase.getTourDao().upsert(tour)
                LocalResult.Success(tourId)
            } catch (ex: Exception) {
                ex.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }
    }

}
