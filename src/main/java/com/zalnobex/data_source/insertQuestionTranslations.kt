/*
 * Maps a list of QuestionTranslation to local models, inserts them in one localDataSource call,
 * and returns the resulting list as a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.QuestionTranslation
import com.zalnobex.local_data_source.LocalResult

/**
 * The list is mapped in order, so the returned List<Long> follows whatever order localDataSource
 * gives for that mapped list; an empty input still makes one call.
 */
suspend fun DataSourceImpl.insertQuestionTranslations(
    questionTranslations: List<QuestionTranslation>,
): DataResult<List<Long>> =
    when (val result =
        localDataSource.insertQuestionTranslations(questionTranslations.map { it.asLocalModel() })) {
        is LocalResult.Success -> DataResult.Success(result.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
    }
