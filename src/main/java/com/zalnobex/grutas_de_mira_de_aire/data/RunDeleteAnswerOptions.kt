/*
 * Batch form of the single answer-option delete. All options are mapped with the same languageId,
 * and their first translations are removed in one data-source call. Each option is then looked up
 * by id and deleted when that lookup fails. A failed batch translation delete, or any failed
 * option delete, returns the mapped repository error at once; otherwise the result is
 * Success(true).
 */
package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.AnswerOption
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel

internal suspend fun RepositoryImpl.runDeleteAnswerOptions(
    answerOptions: List<AnswerOption>,
    languageId: Long
): RepositoryResult<Boolean> = run {
    val answerOptionDataModels = answerOptions.map { answerOption ->
        answerOption.asDataModel(languageId)
    }
    // Holds one translation per option, in the same order as answerOptionDataModels, and first()
    // throws if any option maps with no translations.
    val translationDataModels = answerOptionDataModels
        .map { answerOptionDataModel ->
            answerOptionDataModel.translations.first()
        }

    // An empty input list still reaches the data source here, as an empty translation list.
    dataSource.deleteAnswerOptionTranslations(translationDataModels).let { result ->
        when (result) {
            is DataResult.Success -> {
                Log.i("RepositoryImpl", "deleteAnswerOption() - answerOption translations -> ${result.data}")
            }
            is DataResult.Error -> return getRepositoryErrorFromDataError(result.error)
        }
    }

    // Answer options left without translations are removed as well
    answerOptionDataModels.forEach { answerOptionDataModel ->
        dataSource.getAnswerOptionWithTranslationsById(answerOptionDataModel.id)
            .also { result ->
                when (result) {
                    is DataResult.Success -> { }
                    is DataResult.Error -> {
                        // Options whose lookup succeeds are kept, while an error of any kind
                        // deletes that option; the inner result shadows the lookup result.
                        dataSource.deleteAnswerOption(answerOptionDataModel).let { result ->
                            when (result) {
                                is DataResult.Success -> {
                                    Log.i(
                                        "RepositoryImpl",
                                        "deleteAnswerOptions() - answerOption -> ${result.data}"
                                    )
                                }
                                is DataResult.Error -> {
                                    // Returns from the whole function, so the remaining options
                                    // are neither looked up nor deleted.
                                    return getRepositoryErrorFromDataError(result.error)
                                }
                            }
                        }
                    }
                }
            }
    }
    // Also returned for an empty input list, since the loop then does nothing.
    return RepositoryResult.Success(true)
}
