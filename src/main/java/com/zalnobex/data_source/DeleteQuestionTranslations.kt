/*
 * Deletes many question translations in a single local call, converting each one to its local
 * model beforehand.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.QuestionTranslation
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.deleteQuestionTranslations(questionTranslations: List<QuestionTranslation>): DataResult<Int> =
    localDataSource.deleteQuestionTranslations(questionTranslations.map { it.asLocalModel() }).let {
        when (it) {
            is LocalResult.Success -> DataResult.Success(it.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(it.localError)
        }
    }
