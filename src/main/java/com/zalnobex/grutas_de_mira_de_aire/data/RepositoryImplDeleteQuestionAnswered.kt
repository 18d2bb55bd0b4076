/*
 * Deletes one answered question by mapping it to its data model and passing it to the data source,
 * with no language involved.
 */
package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.QuestionAnswered
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel

internal suspend fun deleteQuestionAnswered(
    questionAnswered: QuestionAnswered,
    impl: RepositoryImpl
): RepositoryResult<Boolean> {
    val questionAnsweredDataResult =
        impl.dataSource.deleteQuestionAnswered(questionAnswered = questionAnswered.asDataModel())
    // On Success, the data source's result is logged and true is always reported. An Error is
    // converted through impl into a repository error.
    return when (questionAnsweredDataResult) {
        is DataResult.Success -> {
            Log.i(
                "RepositoryImpl",
                "deleteQuestionAnswered() - questionAnswered -> ${questionAnsweredDataResult.data}"
            )
            RepositoryResult.Success(data = true)
        }

        is DataResult.Error -> impl.getRepositoryErrorFromDataError(error = questionAnsweredDataResult.error)
    }
}
