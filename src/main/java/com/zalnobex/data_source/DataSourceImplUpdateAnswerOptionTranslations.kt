/*
 * Maps each translation in the list to its local model and sends the whole list to the local data
 * source in one update call.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.AnswerOptionTranslation
import com.zalnobex.local_data_source.LocalResult

/**
 * An empty list still makes one call to the local data source.
 */
internal suspend fun DataSourceImpl.updateAnswerOptionTranslations(
    answerOptionTranslations: List<AnswerOptionTranslation>
) = when (val result = localDataSource.updateAnswerOptionTranslations(
    answerOptionTranslations.map {
        it.asLocalModel()
    }
)) {
    is LocalResult.Success -> DataResult.Success(result.data)

    is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
}
