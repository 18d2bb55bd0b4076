package com.zalnobex.local_data_source

import com.zalnobex.local_data_source.database.LocalDatabase
import com.zalnobex.local_data_source.model.GalleryImage
import com.zalnobex.local_data_source.model.GalleryImageTranslation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The constructor is private, so instances can only be created from inside this class.
 */
class LocalDataSourceImpl private constructor(
    private val localDatabase: LocalDatabase,
    private val ioDispatcher: CoroutineDispatcher
) : LocalDataSource {

    companion object {

        /**
         * Volatile makes a write to INSTANCE from one thread visible to reads on other threads.
         */
        @Volatile
        private var INSTANCE: LocalDataSource? = null
    }

    // Each query below runs on the I/O dispatcher and turns any failure into an error result.
    override suspend fun getGalleryImagesWithTranslations(): LocalResult<Map<GalleryImage, List<GalleryImageTranslation>>> = withContext(ioDispatcher) {
        try {
            LocalResult.Success(localDatabase.getGalleryImageDao().getGalleryImagesWithTranslations())
        } catch (ex: Exception) {
            ex.printStackTrace()
            // Every read failure maps to the same LOADING_MODEL_ERROR, so callers cannot tell one
            // query's failure cause from another; the stack trace is only printed.
            LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
        }
    }

    override suspend fun getGalleryImagesWithTranslationsByItemId(itemId: Long): LocalResult<Map<GalleryImage, List<GalleryImageTranslation>>> = withContext(ioDispatcher) {
        try {
            LocalResult.Success(localDatabase.getGalleryImageDao().getGalleryImagesWithTranslationsByItemId(itemId))
        } catch (ex: Exception) {
            ex.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
        }
    }

    override suspend fun getGalleryImagesWithTranslationsByLanguageId(languageId: Long): LocalResult<Map<GalleryImage, List<GalleryImageTranslation>>> = withContext(ioDispatcher) {
        try {
            LocalResult.Success(localDatabase.getGalleryImageDao().getGalleryImagesWithTranslationsByLanguageId(languageId))
        } catch (ex: Exception) {
            ex.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
        }
    }

    override suspend fun getGalleryImagesWithTranslationsByItemIdAndLanguageId(itemId: Long, languageId: Long): LocalResult<Map<GalleryImage, List<GalleryImageTranslation>>> = withContext(ioDispatcher) {
        try {
            LocalResult.Success(localDatabase.getGalleryImageDao().getGalleryImagesWithTranslationsByItemIdAndLanguageId(itemId, languageId))
        } catch (ex: Exception) {
            ex.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
        }
    }

    /**
     * Even a lookup by a single id returns a map keyed by image, so callers read the image from
     * the keys rather than getting it directly.
     */
    override suspend fun getGalleryImageWithTranslationsById(id: Long): LocalResult<Map<GalleryImage, List<GalleryImageTranslation>>> = withContext(ioDispatcher) {
        try {
            LocalResult.Success(localDatabase.getGalleryImageDao().getGalleryImageWithTranslationsById(id))
        } catch (ex: Exception) {
            ex.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
        }
    }

    override suspend fun getGalleryImageWithTranslationByGalleryImageIdAndLanguageId(
        galleryImageId: Long,
        languageId: Long
    ): LocalResult<Map<GalleryImage, List<GalleryImageTranslation>>> = withContext(ioDispatcher) {
        try {
            LocalResult.Success(
                localDatabase.getGalleryImageDao().getGalleryImageWithTranslationByGalleryImageIdAndLanguageId(
                    galleryImageId,
                    languageId
                )
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
        }
    }

    /**
     * The returned list is passed through unchanged from the DAO's insert.
     */
    override suspend fun insertGalleryImageTranslations(galleryImageTranslations: List<GalleryImageTranslation>): LocalResult<List<Long>> = withContext(ioDispatcher) {
        try {
            LocalResult.Success(localDatabase.getGalleryImageTranslationDao().insert(galleryImageTranslations))
        } catch (ex: Exception) {
            ex.printStackTrace()
            // Write failures use CREATING_MODEL_ERROR, which lets callers tell a failed insert
            // apart from a failed load.
            LocalResult.Error(LocalDataSource.LocalError.CREATING_MODEL_ERROR)
        }
    }

}
