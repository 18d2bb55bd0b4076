package com.zalnobex.local_data_source

import com.zalnobex.local_data_source.model.GalleryImageTranslation
import com.zalnobex.local_data_source.model.Question
import com.zalnobex.local_data_source.database.LocalDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The constructor is private, so instances come only from the companion. Every method runs its DAO
 * call on ioDispatcher and turns any Exception into LocalResult.Error instead of throwing.
 */
internal class LocalDataSourceImpl private constructor(
    private val localDatabase: LocalDatabase,
    private val ioDispatcher: CoroutineDispatcher
) : LocalDataSource {
    /**
     * Whatever Int the DAO returns is wrapped as Success, including zero when nothing matched.
     */
    override suspend fun deleteGalleryImageTranslation(galleryImageTranslation: GalleryImageTranslation): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                LocalResult.Success(
                    data = localDatabase.getGalleryImageTranslationDao()
                        .delete(gallery = galleryImageTranslation)
                )
            } catch (e: Exception) {
                // The exception itself is dropped after printing; only the LocalError code reaches
                // the caller.
                e.printStackTrace()
                LocalResult.Error(error = LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }

    override suspend fun deleteGalleryImageTranslationByGalleryImageIdAndLanguageId(
        galleryImageId: Long,
        languageId: Long
    ): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                LocalResult.Success(
                    data = localDatabase.getGalleryImageTranslationDao()
                        .deleteGalleryImageTranslationByGalleryImageIdAndLanguageId(
                            galleryImageId = galleryImageId,
                            languageId = languageId
                        )
                )
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(error = LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }

    /**
     * An empty table yields Success with an empty list, not an Error.
     */
    override suspend fun getGalleryImageTranslations(): LocalResult<List<GalleryImageTranslation>> =
        withContext(ioDispatcher) {
            try {
                LocalResult.Success(
                    data = localDatabase.getGalleryImageTranslationDao()
                        .getGalleryImageTranslations()
                )
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(error = LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    /**
     * No rows for this galleryImageId is also Success with an empty list.
     */
    override suspend fun getGalleryImageTranslationsByGalleryImageId(galleryImageId: Long): LocalResult<List<GalleryImageTranslation>> =
        withContext(ioDispatcher) {
            try {
                LocalResult.Success(
                    data = localDatabase.getGalleryImageTranslationDao()
                        .getGalleryImageTranslationsByGalleryImageId(galleryImageId = galleryImageId)
                )
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(error = LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    override suspend fun getGalleryImageTranslationByGalleryImageIdAndLanguageId(
        galleryImageId: Long,
        languageId: Long
    ): LocalResult<GalleryImageTranslation> =
        withContext(ioDispatcher) {
            try {
                val galleryImageTranslation =
                    localDatabase.getGalleryImageTranslationDao()
                        .getGalleryImageTranslationByGalleryImageIdAndLanguageId(
                            galleryImageId = galleryImageId,
                            languageId = languageId
                        )

                // A missing row comes back as the same LOADING_MODEL_ERROR as a thrown exception,
                // so callers cannot tell "not found" from a failed query.
                if (galleryImageTranslation == null) {
                    LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
                } else {
                    LocalResult.Success(
                        data = galleryImageTranslation
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(error = LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    /**
     * The DAO's List<Long> is passed through unchanged; any failure maps to CREATING_MODEL_ERROR.
     */
    override suspend fun insertQuestions(questions: List<Question>): LocalResult<List<Long>> =
        withContext(ioDispatcher) {
            try {
                LocalResult.Success(
                    data = localDatabase.getQuestionDao().insert(entities = questions)
                )
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(error = LocalDataSource.LocalError.CREATING_MODEL_ERROR)
            }
        }

    override suspend fun insertQuestion(question: Question): LocalResult<Long> =
        withContext(ioDispatcher) {
            try {
                LocalResult.Success(data = localDatabase.getQuestionDao().insert(entity = question))
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(error = LocalDataSource.LocalError.CREATING_MODEL_ERROR)
            }
        }

    companion object {
        /**
         * Volatile so an instance written by one thread is seen by others reading INSTANCE.
         */
        @Volatile
        private var INSTANCE: LocalDataSource? = null

    }
}
