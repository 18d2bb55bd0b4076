package com.zalnobex.local_data_source

import com.zalnobex.local_data_source.database.LocalDatabase
import com.zalnobex.local_data_source.model.SlideshowImageTranslation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Every method runs its DAO call on ioDispatcher and turns any Exception thrown inside the block
 * into LocalResult.Error with a fixed LocalError, so callers never get a thrown exception from
 * these calls.
 */
class LocalDataSourceImpl private constructor(
    private val localDatabase: LocalDatabase,
    private val ioDispatcher: CoroutineDispatcher
) : LocalDataSource {


    // slideshowImageTranslations
    override suspend fun upsertSlideshowImageTranslations(slideshowImageTranslations: List<SlideshowImageTranslation>): LocalResult<List<Long>> =
        withContext(ioDispatcher) {
            // The DAO is fetched inside the try, so a failure while getting it is reported as the
            // same LocalError as a failed upsert.
            try {
                val slideshowImageTranslationDao = localDatabase.getSlideshowImageTranslationDao()
                val rowIds = slideshowImageTranslationDao.upsert(slideshowImageTranslations)
                (LocalResult.Success(rowIds))
            } catch (e: Exception) {
                // The exception detail is only printed here; the caller receives just the
                // LocalError code.
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }

    override suspend fun upsertSlideshowImageTranslation(slideshowImageTranslation: SlideshowImageTranslation): LocalResult<Long> =
        withContext(ioDispatcher) {
            try {
                val slideshowImageTranslationDao = localDatabase.getSlideshowImageTranslationDao()
                val rowId = slideshowImageTranslationDao.upsert(slideshowImageTranslation)
                (LocalResult.Success(rowId))
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }

    override suspend fun deleteSlideshowImageTranslations(slideshowImageTranslations: List<SlideshowImageTranslation>): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                val slideshowImageTranslationDao = localDatabase.getSlideshowImageTranslationDao()
                // deletedRows is the number of rows removed; zero rows removed is still a Success,
                // not an Error.
                val deletedRows = slideshowImageTranslationDao.delete(slideshowImageTranslations)
                (LocalResult.Success(deletedRows))
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }

    override suspend fun deleteSlideshowImageTranslationsBySlideshowImageId(slideshowImageId: Long): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                val slideshowImageTranslationDao = localDatabase.getSlideshowImageTranslationDao()
                // Removes every translation tied to this slideshowImageId, whatever its language.
                val deletedRows =
                    slideshowImageTranslationDao.deleteSlideshowImageTranslationsBySlideshowImageId(
                        slideshowImageId
                    )
                (LocalResult.Success(deletedRows))
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }

    override suspend fun deleteSlideshowImageTranslation(slideshowImageTranslation: SlideshowImageTranslation): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                val slideshowImageTranslationDao = localDatabase.getSlideshowImageTranslationDao()
                val deletedRows = slideshowImageTranslationDao.delete(slideshowImageTranslation)
                (LocalResult.Success(deletedRows))
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }

    /**
     * Only rows matching both slideshowImageId and languageId are removed.
     */
    override suspend fun deleteSlideshowImageTranslationBySlideshowImageIdAndLanguageId(
        slideshowImageId: Long,
        languageId: Long
    ): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                val slideshowImageTranslationDao = localDatabase.getSlideshowImageTranslationDao()
                val deletedRows =
                    slideshowImageTranslationDao.deleteSlideshowImageTranslationBySlideshowImageIdAndLanguageId(
                        slideshowImageId,
                        languageId
                    )
                (LocalResult.Success(deletedRows))
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }

    override suspend fun getSlideshowImageTranslations(): LocalResult<List<SlideshowImageTranslation>> =
        withContext(ioDispatcher) {
            try {
                val slideshowImageTranslationDao = localDatabase.getSlideshowImageTranslationDao()
                val slideshowImageTranslations =
                    slideshowImageTranslationDao.getSlideshowImageTranslations()
                (LocalResult.Success(slideshowImageTranslations))
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }


    companion object {
        @Volatile
        private var INSTANCE: LocalDataSource? = null
    }
}
