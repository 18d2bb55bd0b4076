/*
 * Maps every QuestionAnswered in the list to its data model and passes the whole list to the data
 * source in a single upsert call, returning Success(true) when it succeeds or the repository's
 * conversion of the data-layer error otherwise; no language id or translations are involved.
 */
package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.QuestionAnswered
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel

/**
 * Action in charge of upserting the list of questions answered.
 * @param questionsAnswered QuestionAnswered to be upserted.
 * @param repository The [RepositoryImpl] instance
 */
internal class SaveQuestionsAnsweredAction(
    private val questionsAnswered: List<QuestionAnswered>,
    private val repository: RepositoryImpl
) {
    suspend operator fun invoke(): RepositoryResult<Boolean> {
        // An empty input list still reaches the data source as an empty upsert, since nothing here
        // returns early.
        val localQuestionsAnswered = questionsAnswered.map { it.asDataModel() }

        val upsertQuestionsAnsweredResult = repository.dataSource.upsertQuestionsAnswered(localQuestionsAnswered)
        return when (upsertQuestionsAnsweredResult) {
            is DataResult.Success -> {
                Log.i("RepositoryImpl", "saveQuestionsAnswered() - questionAnswered -> ${upsertQuestionsAnsweredResult.data}")
                RepositoryResult.Success(true)
            }
            is DataResult.Error -> repository.getRepositoryErrorFromDataError(upsertQuestionsAnsweredResult.error)
        }
    }
}
