package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.data_source.DataSource
import com.zalnobex.domain.data.Repository
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.AnswerOption
import com.zalnobex.domain.model.Question
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDomainModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Adapts DataSource results to RepositoryResult. Every call runs on the injected ioDispatcher, so
 * callers may invoke it from the main thread. Data errors are converted through
 * getRepositoryErrorFromDataError, never thrown.
 */
class RepositoryImpl(
    private val dataSource: DataSource,
    private val ioDispatcher: CoroutineDispatcher
) : Repository {

    /**
     * Removes one language's translation first, and removes the question row only when no
     * translations remain. Returns true both when only the translation went and when the whole
     * question went.
     */
    override suspend fun deleteQuestionById(
        questionId: Long,
        languageId: Long
    ): RepositoryResult<Boolean> = withContext(ioDispatcher) {
        when(val questionTranslationLanguageResult = dataSource.deleteQuestionTranslationByQuestionIdAndLanguageId(questionId, languageId)) {
            is DataResult.Success -> {
                Log.i("RepositoryImpl", "deleteQuestionById() - question translation -> ${questionTranslationLanguageResult.data}")
            }
            is DataResult.Error -> {
                // Returning here leaves both the translation and the question row untouched.
                return@withContext getRepositoryErrorFromDataError(questionTranslationLanguageResult.error)
            }
        }
        // if when deleting current question translation there are still question translations left, that question will not be deleted
        when(dataSource.getQuestionWithTranslationsById(questionId)) {
            is DataResult.Success -> {
                // The question row is kept; true only means the translation was removed.
                return@withContext RepositoryResult.Success(true)
            }
            else -> Unit
        }
        // Reached only when the lookup returned an Error, whatever its cause, so any lookup
        // failure leads to deleting the question row.
        return@withContext when(val deleteQuestionResult = dataSource.deleteQuestionById(questionId)) {
            is DataResult.Success -> {
                Log.i("RepositoryImpl", "deleteQuestionById() - question -> ${deleteQuestionResult.data}")
                RepositoryResult.Success(true)
            }
            is DataResult.Error -> {
                getRepositoryErrorFromDataError(deleteQuestionResult.error)
            }
        }
    }

    override suspend fun getQuestions(languageId: Long): RepositoryResult<List<Question>> = withContext(ioDispatcher) {
        when (val questionsWithTranslationResult = dataSource.getQuestionsWithTranslationsByLanguageId(languageId)) {
            is DataResult.Success -> {
                // The same languageId used for the query is passed to the mapper, so each Question
                // is built for that language.
                val questions = questionsWithTranslationResult.data.map { it.asDomainModel(languageId) }
                RepositoryResult.Success(questions)
            }
            is DataResult.Error -> {
                getRepositoryErrorFromDataError(questionsWithTranslationResult.error)
            }
        }
    }

    override suspend fun getQuestionsByItemId(itemId: Long, languageId: Long): RepositoryResult<List<Question>> = withContext(ioDispatcher) {
        when (val questionsWithTranslationResult = dataSource.getQuestionsWithTranslationsByItemIdAndLanguageId(itemId, languageId)) {
            is DataResult.Success -> {
                val questions = questionsWithTranslationResult.data.map { it.asDomainModel(languageId) }
                RepositoryResult.Success(questions)
            }
            is DataResult.Error -> {
                getRepositoryErrorFromDataError(questionsWithTranslationResult.error)
            }
        }
    }

    override suspend fun getQuestion(questionId: Long, languageId: Long): RepositoryResult<Question> = withContext(ioDispatcher){
        when(val questionResult = dataSource.getQuestionWithTranslationByQuestionIdAndLanguageId(questionId, languageId)) {
            is DataResult.Success -> {
                val question = questionResult.data.asDomainModel(languageId)
                RepositoryResult.Success(question)
            }
            is DataResult.Error -> {
                getRepositoryErrorFromDataError(questionResult.error)
            }
        }
    }

    /**
     * The ids returned by the data source are only logged; callers get a plain true and cannot
     * read them.
     */
    override suspend fun saveAnswerOptions(answerOptions: List<AnswerOption>, languageId: Long): RepositoryResult<Boolean> = withContext(ioDispatcher) {
        when (val answerOptionResults= dataSource.saveAnswerOptions(answerOptions.map { it.asDataModel() }, languageId)) {
            is DataResult.Success -> {
                Log.i("RepositoryImpl", "saveAnswerOptions() - answer options ids -> ${answerOptionResults.data}")
                RepositoryResult.Success(true)
            }
            is DataResult.Error -> {
                getRepositoryErrorFromDataError(answerOptionResults.error)
            }
        }
    }

    override suspend fun saveAnswerOption(
        answerOption: AnswerOption,
        languageId: Long
    ): RepositoryResult<Boolean> = withContext(ioDispatcher) {
        when (val answerOptionIdForLanguageIdResult = dataSource.saveAnswerOptionForLanguageId(answerOption.asDataModel(), languageId)) {
            is DataResult.Success -> {
                Log.i("RepositoryImpl", "saveAnswerOption() - answer option id -> ${answerOptionIdForLanguageIdResult.data}")
                RepositoryResult.Success(true)
            }
            is DataResult.Error -> {
                getRepositoryErrorFromDataError(answerOptionIdForLanguageIdResult.error)
            }
        }
    }

    /**
     * Answer options are removed for the given languageId. An empty list is passed through
     * unchanged, and the result is whatever the data source returns for it.
     */
    override suspend fun deleteAnswerOptions(answerOptions: List<AnswerOption>, languageId: Long): RepositoryResult<Boolean> = withContext(ioDispatcher) {
        when(val deletedAnswerOptionsResult = dataSource.deleteAnswerOptions(answerOptions.map { it.asDataModel() }, languageId)) {
            is DataResult.Success -> {
                Log.i("RepositoryImpl", "deleteAnswerOptions() - deleted answer options -> ${deletedAnswerOptionsResult.data}")
                RepositoryResult.Success(true)
            }
            is DataResult.Error -> {
                getRepositoryErrorFromDataError(deletedAnswerOptionsResult.error)
            }
        }
    }

}
