/*
 * Removes each given question's translation for one language in a single batch, then deletes each
 * question row whose lookup by id fails. Translations go first so the lookup sees what remains,
 * and any data-source error is returned at once as the mapped repository error.
 */
package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.Question
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel

internal suspend fun RepositoryImpl.deleteQuestions(
    questions: List<Question>,
    languageId: Long,
): RepositoryResult<Boolean> {
    val dataQuestions = questions.map { it.asDataModel(languageId) }

    // Eliminar traducciones
    val translations = dataQuestions.map { it.translations.first() }
    // Only the first translation of each mapped question is sent, and first() throws if a mapped
    // question has none.
    when (val translationsResult = dataSource.deleteQuestionTranslations(translations)) {
        is DataResult.Success -> {
            Log.i("RepositoryImpl", "deleteQuestion() - question translations -> ${translationsResult.data}")
        }
        is DataResult.Error -> {
            return getRepositoryErrorFromDataError(error = translationsResult.error)
        }
    }

    // Eliminar preguntas que no tengan mas traducciones
    dataQuestions.forEach { dataQuestion ->
        when (dataSource.getQuestionWithTranslationsById(id = dataQuestion.id)) {
            is DataResult.Success -> {
                // A successful lookup keeps the question. Only an Error lets the delete below run,
                // so if just the second of two lookups fails, only the second question is deleted.
                return@forEach
            }
            is DataResult.Error -> { }
        }
        when (val questionResult = dataSource.deleteQuestion(question = dataQuestion)) {
            is DataResult.Success -> {
                Log.i("RepositoryImpl", "deleteQuestions() - question -> ${questionResult.data}")
            }
            is DataResult.Error -> {
                // Questions deleted earlier in the loop stay deleted when this one fails.
                return getRepositoryErrorFromDataError(questionResult.error)
            }
        }
    }
    return RepositoryResult.Success(true)
}
