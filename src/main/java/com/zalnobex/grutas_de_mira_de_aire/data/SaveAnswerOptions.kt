/*
 * Saves a list of answer options in two batch calls. Every option is mapped with the same language
 * id, all option rows are upserted together, and then each model's first translation is upserted
 * together. The result is true only when both calls succeed.
 */
package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.AnswerOption
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel

internal suspend fun RepositoryImpl.saveAnswerOptions(
    answerOptions: List<AnswerOption>,
    languageId: Long
): RepositoryResult<Boolean> {
    val dataModels = answerOptions.map { answerOption ->
        answerOption.asDataModel(languageId = languageId)
    }
    // Each model needs at least one translation, or first() throws before anything is written; any
    // further translations are dropped.
    val dataModelTranslationList = dataModels.map { translation -> translation.translations.first() }

    val upsertResult = this.dataSource.upsertAnswerOptions(dataModels)
    // A failed option upsert skips the translation call entirely.
    when (upsertResult) {
        is DataResult.Success -> {
            Log.i("RepositoryImpl", "saveAnswerOptions() - answerOptions -> ${upsertResult.data}")
        }
        is DataResult.Error -> return getRepositoryErrorFromDataError(upsertResult.error)
    }

    val upsertResultTranslation =
        this.dataSource.upsertAnswerOptionTranslations(dataModelTranslationList)
    return when (upsertResultTranslation) {
        is DataResult.Success -> {
            Log.i("RepositoryImpl", "saveAnswerOptions() - answerOption translations -> ${upsertResultTranslation.data}")
            RepositoryResult.Success(true)
        }
        is DataResult.Error -> return getRepositoryErrorFromDataError(upsertResultTranslation.error)
    }
}
