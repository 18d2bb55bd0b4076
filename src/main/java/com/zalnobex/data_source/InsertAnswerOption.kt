/*
 * Inserts one answer option by converting it to its local model, passing it to the local data
 * source and turning the result into a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.AnswerOption
import com.zalnobex.local_data_source.LocalResult

internal class InsertAnswerOption(
    private val answerOption: AnswerOption,
    private val dataSource: DataSourceImpl,
) {
    /**
     * On success the Long from the local source is wrapped unchanged, and a local error is mapped
     * by DataSourceImpl.
     */
    suspend fun execute(): DataResult<Long> {
        return when (val result = dataSource.localDataSource.insertAnswerOption(answerOption.asLocalModel())) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> dataSource.getDataResultErrorFromLocalError(result.localError)
        }
    }
}
