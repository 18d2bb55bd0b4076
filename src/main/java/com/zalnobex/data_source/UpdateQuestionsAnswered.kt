/*
 * Maps answered questions to their local model, updates them through the local data source in one
 * call, and rewraps the resulting LocalResult as a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.QuestionAnswered
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.updateQuestionsAnswered(questionsAnswered: List<QuestionAnswered>): DataResult<Int> {
    // An empty list maps to an empty list and is still passed on.
    val localModel = questionsAnswered.map { it.asLocalModel() }
    val result = localDataSource.updateQuestionsAnswered(localModel)
    return when (result) {
        is LocalResult.Success -> {
            DataResult.Success(result.data)
        }
        is LocalResult.Error -> {
            getDataResultErrorFromLocalError(result.localError)
        }
    }
}
