/*
 * Updates question translations as one batch: the whole list is mapped to local models before a
 * single localDataSource call, so the update is never called if any mapping throws.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.QuestionTranslation
import com.zalnobex.local_data_source.LocalResult

internal suspend fun DataSourceImpl.updateQuestionTranslationsResult(
    questionTranslations: List<QuestionTranslation>,
): DataResult<Int> {
    val localQuestionTranslations = questionTranslations.map { it.asLocalModel() }
    // On success the local Int is kept as is.
    return when (val result = localDataSource.updateQuestionTranslations(localQuestionTranslations)) {
        is LocalResult.Success -> DataResult.Success(result.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
    }
}
