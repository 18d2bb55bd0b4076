/*
 * Maps each answer option to its local model and updates them all in a single local data source
 * call, then converts the LocalResult into a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.AnswerOption
import com.zalnobex.local_data_source.LocalResult

internal suspend fun DataSourceImpl.updateAnswerOptions(
    answerOptions: List<AnswerOption>
) = when (val result = localDataSource.updateAnswerOptions(answerOptions.map {
    it.asLocalModel()
})) {
    is LocalResult.Success -> DataResult.Success(result.data)

    is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
}
