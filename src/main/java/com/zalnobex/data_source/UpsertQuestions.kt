/*
 * Converts questions to local models, upserts them in a single local call, and returns the local
 * Long list or a translated error.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Question
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.upsertQuestions(questions: List<Question>): DataResult<List<Long>> {
    // This when has no else branch, so it must cover every LocalResult case.
    return when (val localDataSourceResult =
        localDataSource.upsertQuestions(questions.map { it.asLocalModel() })) {
        is LocalResult.Success -> DataResult.Success(localDataSourceResult.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(localDataSourceResult.localError)
    }
}
