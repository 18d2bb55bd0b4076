/*
 * Maps one answer option translation to its local model, updates it through the local data source
 * and converts the LocalResult into a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.AnswerOptionTranslation
import com.zalnobex.local_data_source.LocalResult

/**
 * Success wraps the local data as is, and an error is handed to getDataResultErrorFromLocalError.
 */
internal suspend fun DataSourceImpl.updateAnswerOptionTranslation(
    answerOptionTranslation: AnswerOptionTranslation
) = when (val result = localDataSource.updateAnswerOptionTranslation(answerOptionTranslation.asLocalModel())) {
    is LocalResult.Success -> DataResult.Success(result.data)

    is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
}
