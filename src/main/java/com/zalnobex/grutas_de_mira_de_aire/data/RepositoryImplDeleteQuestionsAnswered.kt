/*
 * Converts answered questions to data models and deletes them in one data-source call, turning
 * success into Success(true) and an error into the mapped repository error.
 */
package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.QuestionAnswered
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel

internal suspend fun RepositoryImpl.deleteQuestionsAnswered(
    questionsAnswered: List<QuestionAnswered>
): RepositoryResult<Boolean> {
    val dataQuestionsAnswered = questionsAnswered.map(QuestionAnswered::asDataModel)
    return when (val questionsAnsweredResult =
        dataSource.deleteQuestionsAnswered(questionsAnswered = dataQuestionsAnswered)) {
        is DataResult.Success -> {
            Log.i("RepositoryImpl", "deleteQuestionsAnswered() - questionsAnswered -> ${questionsAnsweredResult.data}")
            // The value the data source returns is only logged, and callers get true whatever it
            // holds.
            RepositoryResult.Success(true)
        }
        is DataResult.Error -> {
            getRepositoryErrorFromDataError(error = questionsAnsweredResult.error)
        }
    }
}
