/*
 * Maps a single QuestionAnswered to its data model and upserts it through the repository's data
 * source in one call, returning Success(true) on success or the repository's conversion of the
 * data-layer error otherwise; unlike the question savers, no language id or translation step is
 * involved.
 */
package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.QuestionAnswered
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel

/**
 * Action in charge of upserting a question answered.
 * @param questionAnswered QuestionAnswered to be upserted.
 * @param repository The [RepositoryImpl] instance
 */
internal class SaveQuestionAnsweredAction(
    private val questionAnswered: QuestionAnswered,
    private val repository: RepositoryImpl
) {
    suspend operator fun invoke(): RepositoryResult<Boolean> {
        val localQuestionAnswered = questionAnswered.asDataModel()

        val upsertQuestionAnsweredResult = repository.dataSource.upsertQuestionAnswered(localQuestionAnswered)
        return when (upsertQuestionAnsweredResult) {
            is DataResult.Success -> {
                Log.i("RepositoryImpl", "saveQuestionAnswered() - questionAnswered -> ${upsertQuestionAnsweredResult.data}")
                // The data source's success payload is only logged; callers always receive true
                // rather than that value.
                RepositoryResult.Success(true)
            }
            is DataResult.Error -> repository.getRepositoryErrorFromDataError(upsertQuestionAnsweredResult.error)
        }
    }
}
