/*
 * Inserts one QuestionTranslation through localDataSource after mapping it to its local model, and
 * turns the LocalResult into a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.QuestionTranslation
import com.zalnobex.local_data_source.LocalResult

/**
 * Only the LocalResult type changes; the Long on success and the error handling via
 * getDataResultErrorFromLocalError stay as they are.
 */
suspend fun DataSourceImpl.insertQuestionTranslation(
    questionTranslation: QuestionTranslation,
): DataResult<Long> =
    when (val result = localDataSource.insertQuestionTranslation(questionTranslation.asLocalModel())) {
        is LocalResult.Success -> DataResult.Success(result.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
    }
