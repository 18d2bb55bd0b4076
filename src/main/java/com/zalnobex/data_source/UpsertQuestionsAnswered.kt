/*
 * Upserts answered-question records in one local call after mapping each to its local model,
 * returning the Long list or a translated error.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.QuestionAnswered
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.upsertQuestionsAnswered(questionsAnswered: List<QuestionAnswered>): DataResult<List<Long>> {
    // An empty input list is forwarded unchanged.
    return when (val localResult = localDataSource.upsertQuestionsAnswered(questionsAnswered.map { it.asLocalModel() })) {
        is LocalResult.Success -> DataResult.Success(localResult.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(localResult.localError)
    }
}
