package com.zalnobex.local_data_source

import com.zalnobex.local_data_source.database.LocalDatabase
import com.zalnobex.local_data_source.model.Tour
import com.zalnobex.local_data_source.model.TourTranslation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The constructor is private, so code outside this class cannot create an instance with
 * LocalDataSourceImpl(...).
 */
class LocalDataSourceImpl private constructor(
    private val localDatabase: LocalDatabase,
    private val ioDispatcher: CoroutineDispatcher,
) : LocalDataSource {

    override suspend fun getToursWithTranslationsByOrganizationId(organizationId: Long): LocalResult<Map<Tour, List<TourTranslation>>> =
        withContext(ioDispatcher) {
            // Failures are never rethrown. Any Exception is printed and turned into a single
            // LocalError, so its type and message never reach the caller.
            try {
                LocalResult.Success(
                    localDatabase.tourDao.getToursWithTranslationsByOrganizationId(organizationId)
                )
            } catch (e: Exception) {
                e.printStackTrace()
                // Read failures map to LOADING_MODEL_ERROR, and the inserts below map theirs to
                // CREATING_MODEL_ERROR.
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    override suspend fun getToursWithTranslationsByLanguageId(languageId: Long): LocalResult<Map<Tour, List<TourTranslation>>> =
        withContext(ioDispatcher) {
            try {
                LocalResult.Success(localDatabase.tourDao.getToursWithTranslationsByLanguageId(languageId))
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    override suspend fun getToursWithTranslationsByOrganizationIdAndLanguageId(
        organizationId: Long,
        languageId: Long,
    ): LocalResult<Map<Tour, List<TourTranslation>>> = withContext(ioDispatcher) {
        try {
            LocalResult.Success(
                localDatabase.tourDao.getToursWithTranslationsByOrganizationIdAndLanguageId(
                    organizationId,
                    languageId
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
        }
    }

    /**
     * Even a lookup by one id returns a map keyed by Tour, so callers read an entry rather than
     * receiving a bare Tour.
     */
    override suspend fun getTourWithTranslationsById(id: Long): LocalResult<Map<Tour, List<TourTranslation>>> =
        withContext(ioDispatcher) {
            try {
                LocalResult.Success(localDatabase.tourDao.getTourWithTranslationsById(id))
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    override suspend fun getTourWithTranslationByTourIdAndLanguageId(
        tourId: Long,
        languageId: Long,
    ): LocalResult<Map<Tour, List<TourTranslation>>> = withContext(ioDispatcher) {
        try {
            LocalResult.Success(
                localDatabase.tourDao.getTourWithTranslationByTourIdAndLanguageId(
                    tourId,
                    languageId
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
        }
    }

    override suspend fun insertTourTranslations(tourTranslations: List<TourTranslation>): LocalResult<List<Long>> =
        withContext(ioDispatcher) {
            try {
                // The list of Longs from the DAO is passed through unchanged inside Success.
                LocalResult.Success(localDatabase.tourTranslationDao.insert(tourTranslations))
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.CREATING_MODEL_ERROR)
            }
        }

    override suspend fun insertTourTranslation(tourTranslation: TourTranslation): LocalResult<Long> =
        withContext(ioDispatcher) {
            try {
                LocalResult.Success(localDatabase.tourTranslationDao.insert(tourTranslation))
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.CREATING_MODEL_ERROR)
            }
        }

}
