/*
 * Inserts several answer options by mapping each to its local model in list order and passing the
 * whole converted list to the local data source in one call.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.AnswerOption
import com.zalnobex.local_data_source.LocalResult

internal class InsertAnswerOptions(
    private val answerOptions: List<AnswerOption>,
    private val dataSource: DataSourceImpl,
) {
    /**
     * The List of Long values from the local source is wrapped unchanged on success, and a local
     * error is converted by DataSourceImpl.
     */
    suspend fun execute(): DataResult<List<Long>> {
        return when (val result = dataSource.localDataSource.insertAnswerOptions(answerOptions.map { it.asLocalModel() })) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> dataSource.getDataResultErrorFromLocalError(result.localError)
        }
    }
}
