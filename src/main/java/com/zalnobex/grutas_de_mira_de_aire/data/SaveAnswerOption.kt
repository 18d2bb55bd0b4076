/*
 * Saves one answer option in two steps. The option is mapped to a data model tagged with the
 * language id, and its row is upserted. Then its translation is upserted. An error at either step
 * is returned as the converted repository error.
 */
package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.AnswerOption
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel

internal suspend fun RepositoryImpl.saveAnswerOption(
    answerOption: AnswerOption,
    languageId: Long
): RepositoryResult<Boolean> {
    val dataModel = answerOption.asDataModel(languageId = languageId)
    // first() throws if the mapped model holds no translations, and only this one translation is
    // ever written.
    val dataModelTranslation = dataModel.translations.first()

    val upsertResult = this.dataSource.upsertAnswerOption(dataModel)
    // An error here returns before the translation is touched, but a later translation error
    // leaves this row already saved.
    when (upsertResult) {
        is DataResult.Success -> {
            Log.i("RepositoryImpl", "saveAnswerOption() - answerOption -> ${upsertResult.data}")
        }
        is DataResult.Error -> return getRepositoryErrorFromDataError(upsertResult.error)
    }

    val upsertResultTranslation =
        this.dataSource.upsertAnswerOptionTranslation(dataModelTranslation)
    return when (upsertResultTranslation) {
        is DataResult.Success -> {
            Log.i("RepositoryImpl", "saveAnswerOption() - answerOption translation -> ${upsertResultTranslation.data}")
            RepositoryResult.Success(true)
        }
        is DataResult.Error -> getRepositoryErrorFromDataError(upsertResultTranslation.error)
    }
}
