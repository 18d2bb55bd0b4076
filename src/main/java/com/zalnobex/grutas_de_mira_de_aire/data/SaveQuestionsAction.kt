package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.Question
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel

/**
 * Action in charge of upserting the list of questions along
 * with their translations list.
 * @param questions Questions to be upserted in the repository.
 * @param repository The [RepositoryImpl] instance
 * @param languageId Id of the language used when the operation is performed.
 */
internal class SaveQuestionsAction(
    private val questions: List<Question>,
    private val repository: RepositoryImpl,
    private val languageId: Long
) {
    /**
     * Writes all questions in one call, then all their first translations in another. It returns
     * at the first error, so translations are never written if the questions fail.
     */
    suspend operator fun invoke(): RepositoryResult<Boolean> {
        val localQuestions = questions.map { it.asDataModel(languageId) }

        // Only the first translation of each question is upserted
        val questionTranslations = localQuestions.map { it.translations.first() }

        // A question mapped with no translations has already thrown from first() above, so nothing
        // gets written.
        val questionsUpsertResult = repository.dataSource.upsertQuestions(localQuestions)
        if (questionsUpsertResult is DataResult.Success) {
            Log.i("RepositoryImpl", "saveQuestions() - questions -> ${questionsUpsertResult.data}")
        } else if (questionsUpsertResult is DataResult.Error) {
            return repository.getRepositoryErrorFromDataError(questionsUpsertResult.error)
        }

        // Reached only after the questions were stored, and a failure here does not undo them. An
        // empty list still makes both calls, each with an empty list.
        val questionTranslationsUpsertResult = repository.dataSource.upsertQuestionTranslations(questionTranslations)
        return when (questionTranslationsUpsertResult) {
            is DataResult.Success -> {
                Log.i("RepositoryImpl", "saveQuestions() - question translations -> ${questionTranslationsUpsertResult.data}")
                RepositoryResult.Success(true)
            }
            is DataResult.Error -> repository.getRepositoryErrorFromDataError(questionTranslationsUpsertResult.error)
        }
    }
}
