/*
 * Updates a single question through localDataSource after mapping it with asLocalModel, returning
 * DataResult.Success with the local Int or the error from getDataResultErrorFromLocalError.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Question
import com.zalnobex.local_data_source.LocalResult

internal suspend fun DataSourceImpl.updateQuestionResult(question: Question): DataResult<Int> {
    return when (val result = localDataSource.updateQuestion(question.asLocalModel())) {
        is LocalResult.Success -> DataResult.Success(result.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
    }
}
