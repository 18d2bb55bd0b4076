/*
 * Converts one question to its local model, inserts it through the local data source, and maps the
 * local success or error onto a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Question
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.insertQuestion(question: Question): DataResult<Long> {
    val localModel = question.asLocalModel()
    // Success and error are the only LocalResult cases handled here.
    return when (val localResult = localDataSource.insertQuestion(localModel)) {
        is LocalResult.Success -> {
            DataResult.Success(localResult.data)
        }
        is LocalResult.Error -> {
            getDataResultErrorFromLocalError(localResult.localError)
        }
    }
}
