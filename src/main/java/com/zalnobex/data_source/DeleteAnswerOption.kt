/*
 * Deletes one answer option through the local data source, converting the model first and turning
 * the LocalResult into a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.AnswerOption
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.deleteAnswerOption(answerOption: AnswerOption): DataResult<Int> {
    // On success, the Int from the local call is returned unchanged.
    return when (val result = localDataSource.deleteAnswerOption(answerOption.asLocalModel())) {
        is LocalResult.Success -> DataResult.Success(result.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
    }
}
