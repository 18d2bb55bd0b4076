/*
 * Deletes answered questions: maps each QuestionAnswered to its local form, calls the local delete
 * once, and converts the LocalResult into a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.QuestionAnswered

suspend fun DataSourceImpl.deleteQuestionsAnswered(questionsAnswered: List<QuestionAnswered>): DataResult<Int> {
    val localQuestionsAnswered = questionsAnswered.map { it.asLocalModel() }
    return when (val result = localDataSource.deleteQuestionsAnswered(localQuestionsAnswered)) {
        is com.zalnobex.local_data_source.LocalResult.Success -> {
            DataResult.Success(result.data)
        }

        is com.zalnobex.local_data_source.LocalResult.Error -> {
            // Local errors are turned into a DataResult by the shared helper instead of being
            // thrown.
            getDataResultErrorFromLocalError(error = result.localError)
        }
    }
}
