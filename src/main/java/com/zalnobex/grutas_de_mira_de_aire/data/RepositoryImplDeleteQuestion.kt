/*
 * Handles questions the same way organizations are handled. The question's translation for
 * languageId is deleted, then the question is looked up with its translations by id. A successful
 * lookup returns true and keeps the question, while a failed lookup leads to deleting the question
 * itself. Data source errors are mapped through impl.
 */
package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.Question
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel

internal suspend fun deleteQuestion(
    question: Question,
    languageId: Long,
    impl: RepositoryImpl,
): RepositoryResult<Boolean> {
    val questionDataModel = question.asDataModel(languageId)
    // Only the first translation of the mapped model is deleted, and first() throws on an empty
    // list.
    val translation = questionDataModel.translations.first()

    val translationDataResult = impl.dataSource.deleteQuestionTranslation(
        questionTranslation = translation
    )

    when (translationDataResult) {
        is DataResult.Success -> Log.i(
            "RepositoryImpl",
            "deleteQuestion() - question translation -> ${translationDataResult.data}"
        )

        is DataResult.Error -> return impl.getRepositoryErrorFromDataError(
            error = translationDataResult.error
        )
    }

    val questionDataResult = impl.dataSource.getQuestionWithTranslationsById(
        id = questionDataModel.id
    )
    when (questionDataResult) {
        is DataResult.Success -> return RepositoryResult.Success(data = true)

        is DataResult.Error -> {
            // Do nothing
        }
    }

    // Reached only when the lookup above returned an Error.
    val dataResult = impl.dataSource.deleteQuestion(
        question = questionDataModel,
    )
    return when (dataResult) {
        is DataResult.Success -> {
            Log.i("RepositoryImpl", "deleteQuestion() - question -> ${dataResult.data}")
            RepositoryResult.Success(data = true)
        }

        is DataResult.Error -> impl.getRepositoryErrorFromDataError(error = dataResult.error)
    }
}
