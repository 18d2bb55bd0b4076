/*
 * Deletes one answer option's translation for the given language and, when the follow-up lookup by
 * id fails, deletes the answer option record as well. Each data-source call returns a DataResult:
 * successes are logged, and errors end the function early with the repository error from
 * getRepositoryErrorFromDataError. The calls run in a fixed order: translation delete, lookup,
 * then option delete.
 */
package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.AnswerOption
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel

internal suspend fun RepositoryImpl.runDeleteAnswerOption(
    answerOption: AnswerOption,
    languageId: Long
): RepositoryResult<Boolean> {
    val answerOptionDataModel = answerOption.asDataModel(languageId)
    // first() throws NoSuchElementException if the mapped model has no translations, and only this
    // first translation is deleted even if more exist.
    val translationDataModel = answerOptionDataModel.translations.first()

    dataSource.deleteAnswerOptionTranslation(translationDataModel).let { result ->
        when (result) {
            is DataResult.Success -> {
                Log.i("RepositoryImpl", "deleteAnswerOption() - answerOption translation -> ${result.data}")
            }
            is DataResult.Error -> return getRepositoryErrorFromDataError(result.error)
        }
    }

    // The answer option is only removed once no translations remain for it
    dataSource.getAnswerOptionWithTranslationsById(answerOptionDataModel.id).let { result ->
        when (result) {
            is DataResult.Success -> return RepositoryResult.Success(true)
            is DataResult.Error -> {}
        }
    }

    // Reached only when the lookup returned an error of any kind, because a successful lookup has
    // already returned true above.
    dataSource.deleteAnswerOption(answerOptionDataModel).let { result ->
        when (result) {
            is DataResult.Success -> {
                Log.i("RepositoryImpl", "deleteAnswerOption() - answerOption -> ${result.data}")
                return RepositoryResult.Success(true)
            }
            is DataResult.Error -> return getRepositoryErrorFromDataError(result.error)
        }
    }
}
