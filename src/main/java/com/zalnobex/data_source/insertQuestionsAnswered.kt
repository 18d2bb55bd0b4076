/*
 * Inserts a list of QuestionAnswered in one localDataSource call after mapping each to its local
 * model, returning a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.QuestionAnswered
import com.zalnobex.local_data_source.LocalResult

/**
 * The batch is one call, so one LocalResult.Error yields one DataResult error for the whole list
 * instead of one per item.
 */
suspend fun DataSourceImpl.insertQuestionsAnswered(
    questionsAnswered: List<QuestionAnswered>,
): DataResult<List<Long>> =
    when (val result =
        localDataSource.insertQuestionsAnswered(questionsAnswered.map { it.asLocalModel() })) {
        is LocalResult.Success -> DataResult.Success(result.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
    }
