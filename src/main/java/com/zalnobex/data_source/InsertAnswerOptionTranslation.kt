/*
 * Inserts one answer option translation by converting it to its local model and passing it to the
 * local data source, then turning the local result into a DataResult for callers.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.AnswerOptionTranslation
import com.zalnobex.local_data_source.LocalResult

internal class InsertAnswerOptionTranslation(
    private val answerOptionTranslation: AnswerOptionTranslation,
    private val dataSource: DataSourceImpl,
) {
    /**
     * The local Long is wrapped as is on success, and a local error is converted through
     * DataSourceImpl's shared error mapper.
     */
    suspend fun execute(): DataResult<Long> {
        return when (val result = dataSource.localDataSource.insertAnswerOptionTranslation(answerOptionTranslation.asLocalModel())) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> dataSource.getDataResultErrorFromLocalError(result.localError)
        }
    }
}
