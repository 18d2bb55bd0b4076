/*
 * Single-item counterpart of the question translations batch update: one translation is converted
 * to its local model and written via localDataSource, and the LocalResult is turned into a
 * DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.QuestionTranslation
import com.zalnobex.local_data_source.LocalResult

internal suspend fun DataSourceImpl.updateQuestionTranslationResult(
    questionTranslation: QuestionTranslation,
): DataResult<Int> {
    return when (val result = localDataSource.updateQuestionTranslation(questionTranslation.asLocalModel())) {
        is LocalResult.Success -> DataResult.Success(result.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
    }
}
