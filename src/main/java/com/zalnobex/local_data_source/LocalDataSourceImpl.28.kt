package com.zalnobex.local_data_source

import com.zalnobex.local_data_source.LocalDataSource.LocalError.CREATING_OR_UPDATING_MODEL_ERROR
import com.zalnobex.local_data_source.LocalDataSource.LocalError.DELETING_MODEL_ERROR
import com.zalnobex.local_data_source.LocalDataSource.LocalError.LOADING_MODEL_ERROR
import com.zalnobex.local_data_source.database.LocalDatabase
import com.zalnobex.local_data_source.model.GalleryImage
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Each call runs its DAO work on ioDispatcher and turns any exception into a LocalResult.Error
 * with a fixed category, so callers get a result instead of a throw.
 */
internal class LocalDataSourceImpl(
    private val localDatabase: LocalDatabase,
    private val ioDispatcher: CoroutineDispatcher
) : LocalDataSource {

    override suspend fun upsertGalleryImage(galleryImage: GalleryImage): LocalResult<Long> =
        withContext(ioDispatcher) {
            return@withContext try {
                val id = localDatabase.galleryImageDao.upsert(galleryImage)
                return@withContext LocalResult.Success(data = id)
            } catch (e: Exception) {
                // The error enum carries no cause, so the stack trace printed here is the only
                // record of what failed.
                e.printStackTrace()
                LocalResult.Error(error = CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }

    override suspend fun deleteGalleryImages(galleryImages: List<GalleryImage>): LocalResult<Int> =
        withContext(ioDispatcher) {
            return@withContext try {
                // The DAO's Int is passed through unchanged as the result data.
                val id = localDatabase.galleryImageDao.delete(galleryImages)
                return@withContext LocalResult.Success(data = id)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(error = DELETING_MODEL_ERROR)
            }
        }

    override suspend fun deleteGalleryImagesByItemId(itemId: Long): LocalResult<Int> =
        withContext(ioDispatcher) {
            return@withContext try {
                // All four delete methods share DELETING_MODEL_ERROR, so the category does not say
                // which delete failed.
                val id = localDatabase.galleryImageDao.deleteGalleryImagesByItemId(itemId)
                return@withContext LocalResult.Success(data = id)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(error = DELETING_MODEL_ERROR)
            }
        }

    override suspend fun deleteGalleryImage(galleryImage: GalleryImage): LocalResult<Int> =
        withContext(ioDispatcher) {
            return@withContext try {
                val id = localDatabase.galleryImageDao.delete(galleryImage)
                return@withContext LocalResult.Success(data = id)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(error = DELETING_MODEL_ERROR)
            }
        }

    override suspend fun deleteGalleryImageById(id: Long): LocalResult<Int> =
        withContext(ioDispatcher) {
            return@withContext try {
                val _id = localDatabase.galleryImageDao.deleteGalleryImageById(id)
                return@withContext LocalResult.Success(data = _id)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(error = DELETING_MODEL_ERROR)
            }
        }

    override suspend fun getGalleryImages(): LocalResult<List<GalleryImage>> =
        withContext(ioDispatcher) {
            return@withContext try {
                val galleryImages = localDatabase.galleryImageDao.getGalleryImages()
                return@withContext LocalResult.Success(data = galleryImages)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(error = LOADING_MODEL_ERROR)
            }
        }

    override suspend fun getGalleryImagesByItemId(itemId: Long): LocalResult<List<GalleryImage>> =
        withContext(ioDispatcher) {
            return@withContext try {
                // An item with no images yields Success with an empty list, not an error, unlike
                // getGalleryImageById.
                val galleryImages = localDatabase.galleryImageDao.getGalleryImagesByItemId(itemId)
                return@withContext LocalResult.Success(data = galleryImages)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(error = LOADING_MODEL_ERROR)
            }
        }

    override suspend fun getGalleryImageById(id: Long): LocalResult<GalleryImage> =
        withContext(ioDispatcher) {
            return@withContext try {
                val galleryImage = localDatabase.galleryImageDao.getGalleryImageById(id)
                // A missing row (null from the DAO) gets the same LOADING_MODEL_ERROR as a thrown
                // failure, so callers cannot tell "not found" from a failed read.
                return@withContext if (galleryImage == null) {
                    (LocalResult.Error(error = LOADING_MODEL_ERROR))
                } else {
                    (LocalResult.Success(data = galleryImage))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(error = LOADING_MODEL_ERROR)
            }
        }

    companion object {
        @Volatile
        private var INSTANCE: LocalDataSource? = null

    }
}
