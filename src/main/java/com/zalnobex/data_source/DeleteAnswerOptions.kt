/*
 * Deletes a batch of answer options in a single local call and converts the LocalResult into a
 * DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.AnswerOption
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.deleteAnswerOptions(answerOptions: List<AnswerOption>): DataResult<Int> {
    // Each element is mapped in order, and on success the Int is returned unchanged.
    return when (val result =
        localDataSource.deleteAnswerOptions(answerOptions.map { it.asLocalModel() })) {
        is LocalResult.Success -> DataResult.Success(result.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
    }
}
