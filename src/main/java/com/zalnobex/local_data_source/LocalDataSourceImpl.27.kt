package com.zalnobex.local_data_source

import com.zalnobex.local_data_source.database.LocalDatabase
import com.zalnobex.local_data_source.model.GalleryImage
import com.zalnobex.local_data_source.model.SlideshowImageTranslation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

// Database access runs on the IO dispatcher; failures are logged and mapped to LocalError values.
class LocalDataSourceImpl(
    private val localDatabase: LocalDatabase,
    private val ioDispatcher: CoroutineDispatcher,
) : LocalDataSource {

    companion object {
        @Volatile
        private var INSTANCE: LocalDataSource? = null
    }

    /**
     * Any list the DAO returns becomes Success, an empty one included; only a thrown exception
     * yields LOADING_MODEL_ERROR.
     */
    override suspend fun getSlideshowImageTranslationsBySlideshowImageId(slideshowImageId: Long): LocalResult<List<SlideshowImageTranslation>> =
        withContext(ioDispatcher) {
            try {
                localDatabase.getSlideshowImageTranslationDao()
                    .getSlideshowImageTranslationsBySlideshowImageId(slideshowImageId).let {
                        // return@withContext leaves the whole dispatcher block, so the let only
                        // wraps the DAO result in Success.
                        return@withContext LocalResult.Success(it)
                    }
            } catch (ex: Exception) {
                ex.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    override suspend fun getSlideshowImageTranslationBySlideshowImageIdAndLanguageId(
        slideshowImageId: Long,
        languageId: Long
    ): LocalResult<SlideshowImageTranslation> = withContext(ioDispatcher) {
        // A null from the DAO (no translation for this image and language pair) maps to the same
        // LOADING_MODEL_ERROR as a thrown exception, so callers cannot tell "not found" apart from
        // a failed query.
        try {
            localDatabase.getSlideshowImageTranslationDao()
                .getSlideshowImageTranslationBySlideshowImageIdAndLanguageId(
                    slideshowImageId = slideshowImageId,
                    languageId = languageId
                )?.let {
                    return@withContext LocalResult.Success(it)
                } ?: return@withContext LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
        } catch (ex: Exception) {
            ex.printStackTrace()
            return@withContext LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
        }
    }

    /**
     * The DAO's list of Longs is returned unchanged, so any per-item meaning of its entries comes
     * from the DAO.
     */
    override suspend fun insertGalleryImages(galleryImages: List<GalleryImage>): LocalResult<List<Long>> =
        withContext(ioDispatcher) {
            try {
                localDatabase.getGalleryImageDao().insert(galleryImages).let {
                    return@withContext LocalResult.Success(it)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.CREATING_MODEL_ERROR)
            }
        }

    override suspend fun insertGalleryImage(galleryImage: GalleryImage): LocalResult<Long> =
        withContext(ioDispatcher) {
            try {
                localDatabase.getGalleryImageDao().insert(galleryImage)
                    .let {
                        return@withContext LocalResult.Success(it)
                    }
            } catch (ex: Exception) {
                ex.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.CREATING_MODEL_ERROR)
            }
        }

    /**
     * The Int is the DAO's count, passed through as is; a count of zero (nothing matched) is still
     * Success, not UPDATING_MODEL_ERROR.
     */
    override suspend fun updateGalleryImages(galleryImages: List<GalleryImage>): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                localDatabase.getGalleryImageDao().update(galleryImages)
                    .let {
                        return@withContext LocalResult.Success(it)
                    }
            } catch (ex: Exception) {
                ex.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.UPDATING_MODEL_ERROR)
            }
        }

    override suspend fun updateGalleryImage(galleryImage: GalleryImage): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                localDatabase.getGalleryImageDao().update(galleryImage)
                    .let {
                        return@withContext LocalResult.Success(it)
                    }
            } catch (ex: Exception) {
                ex.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.UPDATING_MODEL_ERROR)
            }
        }

    /**
     * Upsert failures get their own CREATING_OR_UPDATING_MODEL_ERROR, because the call may both
     * insert and update.
     */
    override suspend fun upsertGalleryImages(galleryImages: List<GalleryImage>): LocalResult<List<Long>> =
        withContext(ioDispatcher) {
            try {
                localDatabase.getGalleryImageDao().upsert(galleryImages)
                    .let {
                        return@withContext LocalResult.Success(it)
                    }
            } catch (ex: Exception) {
                ex.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }

}
