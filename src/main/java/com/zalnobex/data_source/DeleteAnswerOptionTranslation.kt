/*
 * Deletes one answer option translation through the local data source after mapping it with
 * asLocalModel, then wraps the outcome as a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.AnswerOptionTranslation
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.deleteAnswerOptionTranslation(answerOptionTranslation: AnswerOptionTranslation): DataResult<Int> {
    // Errors are converted by getDataResultErrorFromLocalError.
    return when (val result =
        localDataSource.deleteAnswerOptionTranslation(answerOptionTranslation.asLocalModel())) {
        is LocalResult.Success -> DataResult.Success(result.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
    }
}
