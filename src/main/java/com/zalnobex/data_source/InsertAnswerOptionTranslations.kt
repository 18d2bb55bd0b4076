/*
 * Inserts several answer option translations in one call by mapping each to its local model,
 * keeping the list order, and passing the converted list to the local data source.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.AnswerOptionTranslation
import com.zalnobex.local_data_source.LocalResult

internal class InsertAnswerOptionTranslations(
    private val answerOptionTranslations: List<AnswerOptionTranslation>,
    private val dataSource: DataSourceImpl,
) {
    /**
     * On success the local List of Long values is wrapped unchanged, and a local error goes
     * through DataSourceImpl's error mapper.
     */
    suspend fun execute(): DataResult<List<Long>> {
        return when (val result = dataSource.localDataSource.insertAnswerOptionTranslations(answerOptionTranslations.map { it.asLocalModel() })) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> dataSource.getDataResultErrorFromLocalError(result.localError)
        }
    }
}
