/*
 * Deletes a batch of answer option translations in one local call, mapping each element with
 * asLocalModel and converting the LocalResult into a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.AnswerOptionTranslation
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.deleteAnswerOptionTranslations(answerOptionTranslations: List<AnswerOptionTranslation>): DataResult<Int> {
    // The mapped list keeps the input order, and an empty list is passed on as an empty list.
    return when (val result =
        localDataSource.deleteAnswerOptionTranslations(answerOptionTranslations.map { it.asLocalModel() })) {
        is LocalResult.Success -> DataResult.Success(result.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
    }
}
