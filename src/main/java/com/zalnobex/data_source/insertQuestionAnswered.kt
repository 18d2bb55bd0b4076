/*
 * Maps a QuestionAnswered to its local model, inserts it through localDataSource, and turns the
 * LocalResult into a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.QuestionAnswered
import com.zalnobex.local_data_source.LocalResult

/**
 * A local success passes its Long through unchanged, and a local error goes to
 * getDataResultErrorFromLocalError.
 */
suspend fun DataSourceImpl.insertQuestionAnswered(
    questionAnswered: QuestionAnswered,
): DataResult<Long> =
    when (val result = localDataSource.insertQuestionAnswered(questionAnswered.asLocalModel())) {
        is LocalResult.Success -> DataResult.Success(result.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
    }
