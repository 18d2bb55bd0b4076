/*
 * Deletes one question translation through the local data source after mapping it with
 * asLocalModel.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.QuestionTranslation
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.deleteQuestionTranslation(questionTranslation: QuestionTranslation): DataResult<Int> =
    localDataSource.deleteQuestionTranslation(questionTranslation.asLocalModel()).let {
        // Success carries the local Int through as-is, and Error is converted by
        // getDataResultErrorFromLocalError.
        when (it) {
            is LocalResult.Success -> DataResult.Success(it.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(it.localError)
        }
    }
