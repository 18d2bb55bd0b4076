/*
 * Maps each answer option translation to its local model and upserts the whole list with one local
 * call, returning the local data unchanged inside a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.AnswerOptionTranslation
import com.zalnobex.local_data_source.LocalResult

internal class DataSourceImplUpsertAnswerOptionTranslations(
    private val answerOptionTranslations: List<AnswerOptionTranslation>,
    private val dataSource: DataSourceImpl
) {
    suspend operator fun invoke(): DataResult<List<Long>> {
        // Success gives a List<Long> rather than the single Long of the one-item upsert.
        return when (
            val result =
                dataSource.localDataSource.upsertAnswerOptionTranslations(
                    answerOptionTranslations.map { it.asLocalModel() }
                )
        ) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> dataSource.getDataResultErrorFromLocalError(result.localError)
        }
    }
}
