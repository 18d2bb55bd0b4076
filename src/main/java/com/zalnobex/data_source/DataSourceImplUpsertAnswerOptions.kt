/*
 * Maps every answer option to its local model, in list order, and upserts them all with one local
 * call.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.AnswerOption
import com.zalnobex.local_data_source.LocalResult

internal class DataSourceImplUpsertAnswerOptions(
    private val answerOptions: List<AnswerOption>,
    private val dataSource: DataSourceImpl
) {
    suspend operator fun invoke(): DataResult<List<Long>> {
        // The when needs no else because, as an expression, it must be exhaustive, so Success and
        // Error cover every LocalResult.
        return when (
            val result =
                dataSource.localDataSource.upsertAnswerOptions(answerOptions.map { it.asLocalModel() })
        ) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> dataSource.getDataResultErrorFromLocalError(result.localError)
        }
    }
}
