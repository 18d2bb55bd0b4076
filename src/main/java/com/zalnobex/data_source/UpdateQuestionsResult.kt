/*
 * Batch update for questions in the same map-then-call shape: local models are built for every
 * question, sent together in one call, and the LocalResult is converted to a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Question
import com.zalnobex.local_data_source.LocalResult

internal suspend fun DataSourceImpl.updateQuestionsResult(
    questions: List<Question>,
): DataResult<Int> {
    val localQuestions = questions.map { it.asLocalModel() }
    return when (val result = localDataSource.updateQuestions(localQuestions)) {
        is LocalResult.Success -> DataResult.Success(result.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
    }
}
