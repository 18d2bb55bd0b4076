/*
 * Upserts a list of question translations in one local call, mapping each to its local model
 * first, and converts the result.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.QuestionTranslation
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.upsertQuestionTranslations(questionTranslations: List<QuestionTranslation>): DataResult<List<Long>> {
    // Mapping keeps the input order, and an empty list is still forwarded.
    return when (val localResult =
        localDataSource.upsertQuestionTranslations(questionTranslations.map { it.asLocalModel() })) {
        is LocalResult.Success -> DataResult.Success(localResult.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(localResult.localError)
    }
}
