package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.Question
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel

/**
 * Action in charge of upserting a question along with its translation.
 * @param question Question to be upserted.
 * @param languageId Id of the language used when the operation is performed.
 * @param repository The [RepositoryImpl] instance
 */
internal class SaveQuestionAction(
    private val question: Question,
    private val languageId: Long,
    private val repository: RepositoryImpl
) {
    /**
     * Writes the question, then its translation. Returns Success(true) only when both succeed,
     * otherwise the mapped error of the write that failed.
     */
    suspend operator fun invoke(): RepositoryResult<Boolean> {
        val localQuestion = question.asDataModel(languageId)
        // Only the first translation is saved. An empty translations list makes first() throw
        // before any write.
        val localQuestionTranslation = localQuestion.translations.first()

        val upsertQuestionResult = repository.dataSource.upsertQuestion(localQuestion)
        if (upsertQuestionResult is DataResult.Success) {
            Log.i("RepositoryImpl", "saveQuestion() - question -> ${upsertQuestionResult.data}")
        } else if (upsertQuestionResult is DataResult.Error) {
            return repository.getRepositoryErrorFromDataError(upsertQuestionResult.error)
        }

        // Runs only after the question upsert succeeded, so an error here leaves that question
        // stored.
        val upsertQuestionTranslationResult = repository.dataSource.upsertQuestionTranslation(localQuestionTranslation)
        return when (upsertQuestionTranslationResult) {
            is DataResult.Success -> {
                Log.i("RepositoryImpl", "saveQuestion() - question translation -> ${upsertQuestionTranslationResult.data}")
                RepositoryResult.Success(true)
            }
            is DataResult.Error -> repository.getRepositoryErrorFromDataError(upsertQuestionTranslationResult.error)
        }
    }
}
