package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.data_source.DataSource
import com.zalnobex.domain.data.Repository
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.GalleryImage
import com.zalnobex.domain.model.Question
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDomainModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RepositoryImpl private constructor(
    private val dataSource: DataSource,
    private val ioDispatcher: CoroutineDispatcher
) : Repository {

    companion object {

        private const val TAG = "RepositoryImpl"

        // For Singleton instantiation
        @Volatile private var INSTANCE: Repository? = null

        /**
         * Double-checked locking: only the first call builds the instance, so a dataSource passed
         * on any later call is ignored.
         */
        fun getInstance(dataSource: DataSource): Repository {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: RepositoryImpl(dataSource = dataSource, ioDispatcher = Dispatchers.IO).also { INSTANCE = it }
            }
        }
    }

    override suspend fun getGalleryImages(languageId: Long): RepositoryResult<List<GalleryImage>> {
        // Data source calls run on the IO dispatcher, so callers may invoke this from the main
        // thread.
        return withContext(ioDispatcher) {
            val result = dataSource.getGalleryImagesWithTranslationsByLanguageId(languageId)
            val rtnValue: RepositoryResult<List<GalleryImage>> = when (result) {
                is DataResult.Success ->
                    RepositoryResult.Success(data = result.data.map { it.asDomainModel(languageId) })
                is DataResult.Error -> getRepositoryErrorFromDataError(error = result.error)
            }
            return@withContext rtnValue
        }
    }

    override suspend fun getGalleryImagesByItemId(
        itemId: Long,
        languageId: Long
    ): RepositoryResult<List<GalleryImage>> {
        return withContext(ioDispatcher) {
            val result = dataSource.getGalleryImagesWithTranslationsByItemIdAndLanguageId(itemId, languageId)
            val rtnValue: RepositoryResult<List<GalleryImage>> = when (result) {
                is DataResult.Success ->
                    RepositoryResult.Success(data = result.data.map { it.asDomainModel(languageId) })
                is DataResult.Error -> getRepositoryErrorFromDataError(error = result.error)
            }
            return@withContext rtnValue
        }
    }

    override suspend fun getGalleryImage(galleryImageId: Long, languageId: Long): RepositoryResult<GalleryImage> {
        return withContext(ioDispatcher) {
            val result = dataSource.getGalleryImageWithTranslationByGalleryImageIdAndLanguageId(
                galleryImageId = galleryImageId, languageId = languageId
            )
            val rtnValue: RepositoryResult<GalleryImage> = when (result) {
                is DataResult.Success -> RepositoryResult.Success(data = result.data.asDomainModel(languageId))
                is DataResult.Error -> getRepositoryErrorFromDataError(error = result.error)
            }
            return@withContext rtnValue
        }
    }

    override suspend fun saveQuestions(questions: List<Question>, languageId: Long): RepositoryResult<Boolean> {
        return withContext(ioDispatcher) {
            // Delegates to the overload that takes tag and repo, not to this method, so there is
            // no recursion.
            return@withContext saveQuestions(questions = questions, tag = TAG, languageId = languageId, repo = this@RepositoryImpl)
        }
    }

    override suspend fun saveQuestion(question: Question, languageId: Long): RepositoryResult<Boolean> {
        return withContext(ioDispatcher) {
            return@withContext saveQuestion(question = question, tag = TAG, languageId = languageId, repo = this@RepositoryImpl)
        }
    }

    override suspend fun deleteQuestions(questions: List<Question>, languageId: Long): RepositoryResult<Boolean> {
        return withContext(ioDispatcher) {
            return@withContext deleteQuestions(questions = questions, tag = TAG, languageId = languageId, repo = this@RepositoryImpl)
        }
    }

    override suspend fun deleteQuestionsByItemId(itemId: Long, languageId: Long): RepositoryResult<Boolean> {
        return withContext(ioDispatcher) {
            val result = dataSource.getQuestionsWithTranslationsByItemIdAndLanguageId(itemId, languageId)

            // DataResult has only Success and Error, so the else branch always holds an Error and
            // the cast cannot fail.
            val questionDtos = if (result is DataResult.Success) {
                result.data
            } else {
                return@withContext getRepositoryErrorFromDataError(error = (result as DataResult.Error).error)
            }

            // Takes only the first translation of each question, the one fetched for languageId. A
            // question with an empty translations list makes first() throw.
            val questionTranslationDtos = questionDtos.map { it.translations.first() }

            // Translations go first, so the later lookup can tell which questions have none left.
            val questionTranslationResult = dataSource.deleteQuestionTranslations(questionTranslationDtos)

            if (questionTranslationResult is DataResult.Success) {
                Log.i(TAG, "deleteQuestionsByItemId() - question translations -> ${questionTranslationResult.data}")
            } else if (questionTranslationResult is DataResult.Error) {
                return@withContext getRepositoryErrorFromDataError(error = (questionTranslationResult as DataResult.Error).error)
            }

            // A question left without any translation is deleted as well
            for (questionDto in questionDtos) {
                // Looks up by id alone, across all languages, to see whether any translation
                // remains.
                val checkResult = dataSource.getQuestionWithTranslationsById(questionDto.id)
                // Any Error from the lookup counts as "no translations left" and leads to
                // deletion, not only a not-found result.
                if ((checkResult is DataResult.Error)) {
                    val resultDeleteQ = dataSource.deleteQuestion(questionDto)
                    if (resultDeleteQ is DataResult.Success) {
                        Log.i(TAG, "deleteQuestionsByItemId() - question -> ${resultDeleteQ.data}")
                    } else if (resultDeleteQ is DataResult.Error) {
                        // Stops at the first failed delete; questions already deleted stay
                        // deleted.
                        return@withContext getRepositoryErrorFromDataError(error = (resultDeleteQ as DataResult.Error).error)
                    }
                }
            }
            // Also reached when the item has no questions.
            val rtnValue: RepositoryResult<Boolean> = RepositoryResult.Success(data = true)

            return@withContext rtnValue
        }
    }

    override suspend fun deleteQuestion(question: Question, languageId: Long): RepositoryResult<Boolean> {
        return withContext(ioDispatcher) {
            return@withContext deleteQuestion(question = question, tag = TAG, languageId = languageId, repo = this@RepositoryImpl)
        }
    }

}
