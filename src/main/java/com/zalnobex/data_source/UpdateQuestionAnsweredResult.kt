/*
 * Updates one answered question: it is mapped to its local model inline and passed to
 * localDataSource, whose success Int is wrapped unchanged and whose local error becomes a
 * DataResult error.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.QuestionAnswered
import com.zalnobex.local_data_source.LocalResult

internal suspend fun DataSourceImpl.updateQuestionAnsweredResult(questionAnswered: QuestionAnswered): DataResult<Int> {
    return when (val result = localDataSource.updateQuestionAnswered(questionAnswered.asLocalModel())) {
        is LocalResult.Success -> DataResult.Success(result.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
    }
}
