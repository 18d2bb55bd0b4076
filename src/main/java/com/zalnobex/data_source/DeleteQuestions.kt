/*
 * Deletes questions by converting each one to its local model and handing the whole list to the
 * local data source in one call.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Question

suspend fun DataSourceImpl.deleteQuestions(questions: List<Question>): DataResult<Int> {
    val localQuestions = questions.map { it.asLocalModel() }
    return when (val result = localDataSource.deleteQuestions(localQuestions)) {
        is com.zalnobex.local_data_source.LocalResult.Success -> {
            // The local Int result is passed through unchanged.
            DataResult.Success(result.data)
        }

        is com.zalnobex.local_data_source.LocalResult.Error -> {
            getDataResultErrorFromLocalError(error = result.localError)
        }
    }
}
