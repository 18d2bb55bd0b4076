package com.zalnobex.local_data_source

import com.zalnobex.local_data_source.database.LocalDatabase
import com.zalnobex.local_data_source.model.SlideshowImage
import com.zalnobex.local_data_source.model.SlideshowImageTranslation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Each public method runs its DAO call on ioDispatcher and returns a LocalResult instead of
 * throwing, so callers only ever branch on Success or Error.
 */
class LocalDataSourceImpl private constructor(
    private val localDatabase: LocalDatabase,
    private val ioDispatcher: CoroutineDispatcher
) : LocalDataSource {

    override suspend fun getSlideshowImagesWithTranslationsByItemIdAndLanguageId(
        itemId: Long,
        languageId: Long
    ): LocalResult<Map<SlideshowImage, List<SlideshowImageTranslation>>> {
        // The DAO call runs on ioDispatcher, so a blocking query holds a thread from that
        // dispatcher rather than the caller's thread.
        return withContext(ioDispatcher) {
            try {
                localDatabase.getSlideshowImageDao()
                    .getSlideshowImagesWithTranslationsByItemIdAndLanguageId(
                        itemId,
                        languageId
                    ).run {
                        // The map returned by the DAO is wrapped unchanged; an empty map is still
                        // a Success, not an Error.
                        LocalResult.Success(data = this)
                    }
            } catch (e: Exception) {
                // The exception is only printed here; callers receive just the error category, not
                // its type or message.
                e.printStackTrace()
                // All three load methods report the same LOADING_MODEL_ERROR, so a caller cannot
                // tell from the result which query failed.
                LocalResult.Error(error = LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }
    }

    override suspend fun getSlideshowImageWithTranslationsById(id: Long): LocalResult<Map<SlideshowImage, List<SlideshowImageTranslation>>> {
        return withContext(ioDispatcher) {
            try {
                localDatabase.getSlideshowImageDao().getSlideshowImageWithTranslationsById(id)
                    .run {
                        LocalResult.Success(data = this)
                    }
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(error = LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }
    }

    override suspend fun getSlideshowImageWithTranslationBySlideshowImageIdAndLanguageId(
        slideshowImageId: Long,
        languageId: Long
    ): LocalResult<Map<SlideshowImage, List<SlideshowImageTranslation>>> {
        return withContext(ioDispatcher) {
            try {
                localDatabase.getSlideshowImageDao()
                    .getSlideshowImageWithTranslationBySlideshowImageIdAndLanguageId(
                        slideshowImageId,
                        languageId
                    ).run {
                        LocalResult.Success(data = this)
                    }
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(error = LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }
    }

    override suspend fun insertSlideshowImageTranslations(slideshowImageTranslations: List<SlideshowImageTranslation>): LocalResult<List<Long>> {
        return withContext(ioDispatcher) {
            try {
                localDatabase.getSlideshowImageTranslationDao()
                    .insert(slideshowImageTranslations = slideshowImageTranslations)
                    .run {
                        LocalResult.Success(data = this)
                    }
            } catch (e: Exception) {
                e.printStackTrace()
                // Insert failures, for one item or a list, map to CREATING_MODEL_ERROR.
                LocalResult.Error(error = LocalDataSource.LocalError.CREATING_MODEL_ERROR)
            }
        }
    }

    override suspend fun insertSlideshowImageTranslation(slideshowImageTranslation: SlideshowImageTranslation): LocalResult<Long> {
        return withContext(ioDispatcher) {
            try {
                localDatabase.getSlideshowImageTranslationDao()
                    .insert(slideshowImageTranslation = slideshowImageTranslation)
                    .run {
                        LocalResult.Success(data = this)
                    }
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(error = LocalDataSource.LocalError.CREATING_MODEL_ERROR)
            }
        }
    }

    override suspend fun updateSlideshowImageTranslations(slideshowImageTranslations: List<SlideshowImageTranslation>): LocalResult<Int> {
        return withContext(ioDispatcher) {
            try {
                localDatabase.getSlideshowImageTranslationDao()
                    .update(slideshowImageTranslations = slideshowImageTranslations)
                    .run {
                        LocalResult.Success(data = this)
                    }
            } catch (e: Exception) {
                e.printStackTrace()
                // Update failures, for one item or a list, map to UPDATING_MODEL_ERROR.
                LocalResult.Error(error = LocalDataSource.LocalError.UPDATING_MODEL_ERROR)
            }
        }
    }

    override suspend fun updateSlideshowImageTranslation(slideshowImageTranslation: SlideshowImageTranslation): LocalResult<Int> {
        return withContext(ioDispatcher) {
            try {
                localDatabase.getSlideshowImageTranslationDao()
                    .update(slideshowImageTranslation = slideshowImageTranslation)
                    .run {
                        LocalResult.Success(data = this)
                    }
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(error = LocalDataSource.LocalError.UPDATING_MODEL_ERROR)
            }
        }
    }

    companion object {
        @Volatile
        private var INSTANCE: LocalDataSource? = null

    }
}
