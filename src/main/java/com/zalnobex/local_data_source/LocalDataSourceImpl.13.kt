package com.zalnobex.local_data_source

import com.zalnobex.local_data_source.database.LocalDatabase
import com.zalnobex.local_data_source.model.TourTranslation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Wraps the tour-translation DAO so every call runs on ioDispatcher and no exception reaches the
 * caller. Failures come back as LocalResult.Error carrying only a category code.
 */
class LocalDataSourceImpl(
    private val localDatabase: LocalDatabase,
    private val ioDispatcher: CoroutineDispatcher
):LocalDataSource {
    override suspend fun updateTourTranslations(tourTranslations: List<TourTranslation>): LocalResult<Int> {
        // Switching to the injected dispatcher keeps database work off the caller's thread, and
        // tests can pass in their own dispatcher.
        return withContext(ioDispatcher){
            try {
                val result = localDatabase.getTourTranslationDao().update(tourTranslations)
                // The label is required because a plain return is not allowed inside the
                // withContext lambda. This value becomes the result of withContext.
                return@withContext LocalResult.Success(result)
            }
            catch (e:Exception){
                // The exception is not passed on, so this printed stack trace is the only record
                // of the cause.
                e.printStackTrace()
                // Every update failure maps to this one code, whatever the cause.
                return@withContext LocalResult.Error(LocalDataSource.LocalError.UPDATING_MODEL_ERROR)
            }
        }
    }

    override suspend fun updateTourTranslation(tourTranslation: TourTranslation): LocalResult<Int> {
        return withContext(ioDispatcher){
            try {
                val result = localDatabase.getTourTranslationDao().update(tourTranslation)
                return@withContext LocalResult.Success(result)
            }
            catch (e:Exception){
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.UPDATING_MODEL_ERROR)
            }
        }
    }

    override suspend fun upsertTourTranslations(tourTranslations: List<TourTranslation>): LocalResult<List<Long>> {
        return withContext(ioDispatcher){
            try {
                // The DAO's List<Long> is passed through unchanged.
                val result = localDatabase.getTourTranslationDao().upsert(tourTranslations)
                return@withContext LocalResult.Success(result)
            }
            catch (e:Exception){
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }
    }

    override suspend fun upsertTourTranslation(tourTranslation: TourTranslation): LocalResult<Long> {
        return withContext(ioDispatcher){
            try {
                val result = localDatabase.getTourTranslationDao().upsert(tourTranslation)
                return@withContext LocalResult.Success(result)
            }
            catch (e:Exception){
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }
    }

    override suspend fun deleteTourTranslations(tourTranslations: List<TourTranslation>): LocalResult<Int> {
        return withContext(ioDispatcher){
            try {
                val result = localDatabase.getTourTranslationDao().delete(tourTranslations)
                return@withContext LocalResult.Success(result)
            }
            catch (e:Exception){
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }
    }

    /**
     * Only a thrown exception gives Error; if nothing matches tourId, the call still returns
     * Success with the DAO's count.
     */
    override suspend fun deleteTourTranslationsByTourId(tourId: Long): LocalResult<Int> {
        return withContext(ioDispatcher){
            try {
                val result = localDatabase.getTourTranslationDao().deleteTourTranslationsByTourId(tourId)
                return@withContext LocalResult.Success(result)
            }
            catch (e:Exception){
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }
    }

    override suspend fun deleteTourTranslation(tourTranslation: TourTranslation): LocalResult<Int> {
        return withContext(ioDispatcher){
            try {
                val result = localDatabase.getTourTranslationDao().delete(tourTranslation)
                return@withContext LocalResult.Success(result)
            }
            catch (e:Exception){
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }
    }

    override suspend fun deleteTourTranslationByTourIdAndLanguageId(
        tourId: Long,
        languageId: Long
    ): LocalResult<Int> {
        return withContext(ioDispatcher){
            try {
                // Argument order must match the DAO signature, since both ids are Long and a swap
                // would still compile.
                val result = localDatabase.getTourTranslationDao().deleteTourTranslationByTourIdAndLanguageId(tourId,languageId)
                return@withContext LocalResult.Success(result)
            }
            catch (e:Exception){
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }
    }
}
