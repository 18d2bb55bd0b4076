/*
 * Stores one question locally after converting it with asLocalModel and returns the local Long, or
 * the converted error, as a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Question
import com.zalnobex.local_data_source.LocalResult

internal suspend fun DataSourceImpl.upsertQuestionResult(
    question: Question
): DataResult<Long> {
    // Conversion happens before the call, so the local source only receives its own model type.
    val localUpsertQuestionResult =
        localDataSource.upsertQuestion(question = question.asLocalModel())
    return when (localUpsertQuestionResult) {
        is LocalResult.Success -> {
            DataResult.Success(localUpsertQuestionResult.data)
        }

        is LocalResult.Error -> getDataResultErrorFromLocalError(
            error = localUpsertQuestionResult.localError
        )
    }
}
