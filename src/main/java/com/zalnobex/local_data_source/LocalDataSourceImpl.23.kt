package com.zalnobex.local_data_source

import com.zalnobex.local_data_source.database.LocalDatabase
import com.zalnobex.local_data_source.model.SlideshowImage
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

// Slideshow image operations run through the slideshow image DAO on the I/O dispatcher;
// each outcome is wrapped in a LocalResult.
class LocalDataSourceImpl constructor(
    private val localDatabase: LocalDatabase,
    private val ioDispatcher: CoroutineDispatcher
) : LocalDataSource{


    override suspend fun insertSlideshowImages(slideshowImages: List<SlideshowImage>):
            LocalResult<List<Long>> =
        withContext(ioDispatcher) {
            // Any exception from the DAO is printed and turned into CREATING_MODEL_ERROR, so
            // callers get a LocalResult instead of a throw.
            try {
                // Success carries the list the DAO insert returns, one entry per call result,
                // passed on unchanged.
                val id = localDatabase.getSlideshowImageDao().insert(slideshowImages)
                return@withContext LocalResult.Success(id)
            } catch (exception: Exception) {
                exception.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.CREATING_MODEL_ERROR)
            }
        }

    override suspend fun insertSlideshowImage(slideshowImage: SlideshowImage):
            LocalResult<Long> =
        withContext(ioDispatcher) {
            try {
                val id = localDatabase.getSlideshowImageDao().insert(slideshowImage)
                return@withContext LocalResult.Success(id)
            } catch (exception: Exception) {
                exception.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.CREATING_MODEL_ERROR)
            }
        }

    override suspend fun updateSlideshowImages(slideshowImages: List<SlideshowImage>):
            LocalResult<Int> =
        withContext(ioDispatcher) {
            // Failures map to UPDATING_MODEL_ERROR; on success the count the DAO returns is passed
            // on as is.
            try {
                val rowsNumber = localDatabase.getSlideshowImageDao().update(slideshowImages)
                return@withContext LocalResult.Success(rowsNumber)
            } catch (exception: Exception) {
                exception.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.UPDATING_MODEL_ERROR)
            }
        }

    override suspend fun updateSlideshowImage(slideshowImage: SlideshowImage): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                val rowsNumber = localDatabase.getSlideshowImageDao().update(slideshowImage)
                return@withContext LocalResult.Success(rowsNumber)
            } catch (exception: Exception) {
                exception.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.UPDATING_MODEL_ERROR)
            }
        }

    override suspend fun upsertSlideshowImages(slideshowImages: List<SlideshowImage>):
            LocalResult<List<Long>> =
        withContext(ioDispatcher) {
            // Upsert failures get their own code, CREATING_OR_UPDATING_MODEL_ERROR, distinct from
            // the insert and update codes.
            try {
                val id = localDatabase.getSlideshowImageDao().upsert(slideshowImages)
                return@withContext LocalResult.Success(id)
            } catch (exception: Exception) {
                exception.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }

    override suspend fun upsertSlideshowImage(slideshowImage: SlideshowImage):
            LocalResult<Long> =
        withContext(ioDispatcher) {
            try {
                val id = localDatabase.getSlideshowImageDao().upsert(slideshowImage)
                return@withContext LocalResult.Success(id)
            } catch (exception: Exception) {
                exception.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }

    override suspend fun deleteSlideshowImages(slideshowImages: List<SlideshowImage>):
            LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                val rowsNumber = localDatabase.getSlideshowImageDao().delete(slideshowImages)
                return@withContext LocalResult.Success(rowsNumber)
            } catch (exception: Exception) {
                exception.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }

    override suspend fun deleteSlideshowImagesByItemId(itemId: Long): LocalResult<Int> =
        withContext(ioDispatcher) {
            // Both delete paths share DELETING_MODEL_ERROR, so the error alone does not tell the
            // caller which delete failed.
            try {
                val rowsNumber = localDatabase.getSlideshowImageDao().deleteSlideshowImagesByItemId(itemId)
                return@withContext LocalResult.Success(rowsNumber)
            } catch (exception: Exception) {
                exception.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }


    companion object{
        /**
         * Volatile makes an instance written under the lock visible to threads that read it
         * outside the lock.
         */
        @Volatile private var INSTANCE: LocalDataSource? = null

        /**
         * Only the first call's database and dispatcher are used; later calls return the stored
         * instance and ignore their arguments.
         */
        fun getInstance(
            localDatabase: LocalDatabase,
            ioDispatcher: CoroutineDispatcher
        ) = INSTANCE ?: synchronized(LocalDataSourceImpl::class.java){
            // Checked again under the lock so two threads that both saw null on the outer check
            // still build only one instance.
            INSTANCE ?: LocalDataSourceImpl(localDatabase,ioDispatcher).also{ INSTANCE = it }
        }
    }

}
