/*
 * Stores one answered question through the local data source and maps the LocalResult to a
 * DataResult, which callers receive instead of the local type.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.QuestionAnswered
import com.zalnobex.local_data_source.LocalResult

internal suspend fun DataSourceImpl.upsertQuestionAnsweredResult(
    questionAnswered: QuestionAnswered
): DataResult<Long> {
    val localUpsertQuestionAnsweredResult =
        localDataSource.upsertQuestionAnswered(
            questionAnswered = questionAnswered.asLocalModel()
        )
    return when (localUpsertQuestionAnsweredResult) {
        is LocalResult.Success -> {
            // Success keeps only the Long the local layer returned; the input model is not echoed
            // back.
            DataResult.Success(localUpsertQuestionAnsweredResult.data)
        }

        is LocalResult.Error -> getDataResultErrorFromLocalError(
            error = localUpsertQuestionAnsweredResult.localError
        )
    }
}
