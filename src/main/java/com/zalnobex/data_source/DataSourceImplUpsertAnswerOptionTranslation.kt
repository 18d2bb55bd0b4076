/*
 * Upserts a single answer option translation by mapping it to its local model, passing it to the
 * local data source and turning the LocalResult into a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.AnswerOptionTranslation
import com.zalnobex.local_data_source.LocalResult

internal class DataSourceImplUpsertAnswerOptionTranslation(
    private val answerOptionTranslation: AnswerOptionTranslation,
    private val dataSource: DataSourceImpl
) {
    suspend operator fun invoke(): DataResult<Long> {
        // Errors are not mapped here; DataSourceImpl owns that conversion.
        return when (
            val result = dataSource.localDataSource.upsertAnswerOptionTranslation(answerOptionTranslation.asLocalModel())
        ) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> dataSource.getDataResultErrorFromLocalError(result.localError)
        }
    }
}
