package com.zalnobex.local_data_source

import android.app.Application
import com.zalnobex.local_data_source.database.LocalDatabase
import com.zalnobex.local_data_source.model.SlideshowImage
import com.zalnobex.local_data_source.model.SlideshowImageTranslation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

// Runs the database calls on the IO dispatcher and wraps each outcome in a LocalResult.
@Suppress("TooManyFunctions")
class LocalDataSourceImpl internal constructor(
    application: Application,
    private val ioDispatcher: CoroutineDispatcher
) : LocalDataSource {
    /**
     * The database comes from the application context, so this long-lived instance holds no
     * shorter-lived context.
     */
    private val localDatabase = LocalDatabase.getInstance(application.applicationContext)

    /**
     * Each operation switches to ioDispatcher, so callers may invoke it from the main thread.
     * Exceptions are printed and mapped to a fixed LocalError, and the original exception is not
     * passed back.
     */
    override suspend fun insertSlideshowImage(slideshowImage: SlideshowImage): LocalResult<Long> = withContext(ioDispatcher) {
        try {
            val id = localDatabase.slideshowImageDao.insert(slideshowImage)
            LocalResult.Success(id)
        } catch (ex: Exception) {
            ex.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.SAVING_MODEL_ERROR)
        }
    }

    /**
     * The whole list goes to the DAO in one call. Any exception yields one SAVING_MODEL_ERROR for
     * the batch, with no per-item ids.
     */
    override suspend fun insertSlideshowImages(slideshowImages: List<SlideshowImage>): LocalResult<List<Long>> = withContext(ioDispatcher) {
        try {
            val ids = localDatabase.slideshowImageDao.insertAll(slideshowImages)
            LocalResult.Success(ids)
        } catch (ex: Exception) {
            ex.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.SAVING_MODEL_ERROR)
        }
    }

    /**
     * The Int in Success is whatever the DAO returns for the update. It is passed through
     * unchanged, even though the local is named id.
     */
    override suspend fun updateSlideshowImage(slideshowImage: SlideshowImage): LocalResult<Int> = withContext(ioDispatcher) {
        try {
            val id = localDatabase.slideshowImageDao.update(slideshowImage)
            LocalResult.Success(id)
        } catch (ex: Exception) {
            ex.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.UPDATING_MODEL_ERROR)
        }
    }

    override suspend fun deleteSlideshowImage(slideshowImage: SlideshowImage): LocalResult<Int> = withContext(ioDispatcher) {
        try {
            val id = localDatabase.slideshowImageDao.delete(slideshowImage)
            LocalResult.Success(id)
        } catch (ex: Exception) {
            ex.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
        }
    }

    override suspend fun deleteSlideshowImageById(id: Long): LocalResult<Int> = withContext(ioDispatcher) {
        try {
            val deletedId = localDatabase.slideshowImageDao.deleteSlideshowImageById(id)
            LocalResult.Success(deletedId)
        } catch (ex: Exception) {
            ex.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
        }
    }

    /**
     * An empty table still gives Success with an empty list. Only getSlideshowImageById turns an
     * absent row into an error.
     */
    override suspend fun getSlideshowImages(): LocalResult<List<SlideshowImage>> = withContext(ioDispatcher) {
        try {
            val slideshowImages = localDatabase.slideshowImageDao.getSlideshowImages()
            LocalResult.Success(slideshowImages)
        } catch (ex: Exception) {
            ex.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
        }
    }

    override suspend fun getSlideshowImagesByItemId(itemId: Long): LocalResult<List<SlideshowImage>> = withContext(ioDispatcher) {
        try {
            val slideshowImages = localDatabase.slideshowImageDao.getSlideshowImagesByItemId(itemId)
            LocalResult.Success(slideshowImages)
        } catch (ex: Exception) {
            ex.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
        }
    }

    override suspend fun getSlideshowImageById(id: Long): LocalResult<SlideshowImage> = withContext(ioDispatcher) {
        try {
            val slideshowImage = localDatabase.slideshowImageDao.getSlideshowImageById(id)
            // A missing row gets the same LOADING_MODEL_ERROR as a thrown exception, so callers
            // cannot tell "not found" from a failed query.
            if (slideshowImage == null) {
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            } else {
                LocalResult.Success(slideshowImage)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
        }
    }

    /**
     * Returns Success with an empty map when there are no rows, the same as the list queries.
     */
    override suspend fun getSlideshowImagesWithTranslations(): LocalResult<Map<SlideshowImage, List<SlideshowImageTranslation>>> = withContext(ioDispatcher) {
        try {
            val slideshows = localDatabase.slideshowImageDao.getSlideshowImagesWithTranslations()
            LocalResult.Success(slideshows)
        } catch (ex: Exception) {
            ex.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
        }
    }

    override suspend fun getSlideshowImagesWithTranslationsByItemId(itemId: Long):
            LocalResult<Map<SlideshowImage, List<SlideshowImageTranslation>>> = withContext(ioDispatcher) {
        try {
            val slideshows = localDatabase.slideshowImageDao.getSlideshowImagesWithTranslationsByItemId(itemId)
            LocalResult.Success(slideshows)
        } catch (ex: Exception) {
            ex.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
        }
    }

    override suspend fun getSlideshowImagesWithTranslationsByLanguageId(languageId: Long):
            LocalResult<Map<SlideshowImage, List<SlideshowImageTranslation>>> = withContext(ioDispatcher) {
        try {
            val slideshows = localDatabase.slideshowImageDao.getSlideshowImagesWithTranslationsByLanguageId(languageId)
            LocalResult.Success(slideshows)
        } catch (ex: Exception) {
            ex.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
        }
    }

    companion object {
        // For Singleton instantiation
        @Volatile private var INSTANCE: LocalDataSource? = null

        /**
         * Once INSTANCE is set, later calls return it and ignore their application and
         * ioDispatcher arguments, so the first caller's dispatcher is used for every later query.
         */
        fun getInstance(application: Application, ioDispatcher: CoroutineDispatcher): LocalDataSource {
            return INSTANCE ?: synchronized(this) {
                LocalDataSourceImpl(application, ioDispatcher).also {
                    INSTANCE = it
                }
            }
        }

    }
}
