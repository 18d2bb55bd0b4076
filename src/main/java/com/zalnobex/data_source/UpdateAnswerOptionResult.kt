/*
 * Updates one AnswerOption through localDataSource and converts the LocalResult into a DataResult
 * carrying the Int returned by the local update.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.AnswerOption
import com.zalnobex.local_data_source.LocalResult

internal suspend fun DataSourceImpl.updateAnswerOptionResult(
    answerOption: AnswerOption
): DataResult<Int> {
    // The answer option is mapped to its local model before the call, and errors go through
    // getDataResultErrorFromLocalError.
    return when (val result = localDataSource.updateAnswerOption(answerOption.asLocalModel())) {
        is LocalResult.Success -> DataResult.Success(result.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
    }
}
