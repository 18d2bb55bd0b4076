/*
 * Maps a single question translation to its local model, upserts it locally and converts the
 * LocalResult into a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.QuestionTranslation
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.upsertQuestionTranslation(questionTranslation: QuestionTranslation): DataResult<Long> {
    // Success data passes through unchanged, and errors are translated rather than thrown.
    return when (val localResult = localDataSource.upsertQuestionTranslation(questionTranslation.asLocalModel())) {
        is LocalResult.Success -> DataResult.Success(localResult.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(localResult.localError)
    }
}
