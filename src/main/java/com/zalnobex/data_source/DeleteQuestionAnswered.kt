/*
 * Deletes one QuestionAnswered entry locally and returns the local Int as DataResult.Success when
 * the call succeeds.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.QuestionAnswered
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.deleteQuestionAnswered(questionAnswered: QuestionAnswered): DataResult<Int> =
    localDataSource.deleteQuestionAnswered(questionAnswered.asLocalModel()).let {
        // The error branch delegates to getDataResultErrorFromLocalError, so error mapping is
        // shared with the other delete helpers.
        when (it) {
            is LocalResult.Success -> DataResult.Success(it.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(it.localError)
        }
    }
