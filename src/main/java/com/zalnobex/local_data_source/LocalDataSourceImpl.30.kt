package com.zalnobex.local_data_source

import com.zalnobex.local_data_source.database.LocalDatabase
import com.zalnobex.local_data_source.model.GalleryImageTranslation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Every call switches to ioDispatcher and never throws to the caller. Any Exception from the DAO
 * becomes a LocalResult.Error with a fixed code, so callers branch on the result and not on
 * exceptions.
 */
class LocalDataSourceImpl(
    private val localDatabase: LocalDatabase,
    private val ioDispatcher: CoroutineDispatcher,
): LocalDataSource {
    override suspend fun insertGalleryImageTranslation(
        galleryImageTranslation: GalleryImageTranslation
    ): LocalResult<Long> = withContext(ioDispatcher) {
        // The try is the value of withContext, so success and failure both come back on the
        // caller's context after the dispatcher switch.
        return@withContext try {
            LocalResult.Success(
                localDatabase.galleryImageTranslationDao.insert(galleryImageTranslation)
            )
        } catch (e: Exception) {
            // The stack trace is only printed. The returned Error carries just the code, not the
            // exception or its message.
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.CREATING_MODEL_ERROR)
        }
    }

    override suspend fun updateGalleryImageTranslations(
        galleryImageTranslations: List<GalleryImageTranslation>
    ): LocalResult<Int> = withContext(ioDispatcher) {
        return@withContext try {
            LocalResult.Success(
                localDatabase.galleryImageTranslationDao.update(galleryImageTranslations)
            )
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.UPDATING_MODEL_ERROR)
        }
    }

    override suspend fun updateGalleryImageTranslation(
        galleryImageTranslation: GalleryImageTranslation
    ): LocalResult<Int> = withContext(ioDispatcher) {
        return@withContext try {
            LocalResult.Success(
                localDatabase.galleryImageTranslationDao.update(galleryImageTranslation)
            )
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.UPDATING_MODEL_ERROR)
        }
    }

    override suspend fun upsertGalleryImageTranslations(
        galleryImageTranslations: List<GalleryImageTranslation>
    ): LocalResult<List<Long>> = withContext(ioDispatcher) {
        return@withContext try {
            LocalResult.Success(
                localDatabase.galleryImageTranslationDao.upsert(galleryImageTranslations)
            )
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
        }
    }

    override suspend fun upsertGalleryImageTranslation(
        galleryImageTranslation: GalleryImageTranslation
    ): LocalResult<Long> = withContext(ioDispatcher) {
        return@withContext try {
            LocalResult.Success(
                localDatabase.galleryImageTranslationDao.upsert(galleryImageTranslation)
            )
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
        }
    }

    override suspend fun deleteGalleryImageTranslations(
        galleryImageTranslations: List<GalleryImageTranslation>
    ): LocalResult<Int> = withContext(ioDispatcher) {
        return@withContext try {
            LocalResult.Success(
                localDatabase.galleryImageTranslationDao.delete(galleryImageTranslations)
            )
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
        }
    }

    /**
     * Both delete methods report DELETING_MODEL_ERROR, and both upsert methods report
     * CREATING_OR_UPDATING_MODEL_ERROR, so the code alone does not tell which method failed.
     */
    override suspend fun deleteGalleryImageTranslationsByGalleryImageId(
        galleryImageId: Long
    ): LocalResult<Int> = withContext(ioDispatcher) {
        return@withContext try {
            LocalResult.Success(
                localDatabase.galleryImageTranslationDao
                    .deleteGalleryImageTranslationsByGalleryImageId(galleryImageId)
            )
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
        }
    }

    companion object {
        @Volatile private var INSTANCE: LocalDataSource? = null

    }
}
