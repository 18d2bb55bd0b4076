/*
 * Maps one answer option to its local model, upserts it through the local data source and converts
 * the outcome into a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.AnswerOption
import com.zalnobex.local_data_source.LocalResult

internal class DataSourceImplUpsertAnswerOption(
    private val answerOption: AnswerOption,
    private val dataSource: DataSourceImpl
) {
    suspend operator fun invoke(): DataResult<Long> {
        // A success carries one Long through unchanged; errors use the same translator as the
        // other operations.
        return when (
            val result = dataSource.localDataSource.upsertAnswerOption(answerOption.asLocalModel())
        ) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> dataSource.getDataResultErrorFromLocalError(result.localError)
        }
    }
}
