/*
 * Maps each Question to its local model and inserts the whole list with a single localDataSource
 * call, returning a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Question
import com.zalnobex.local_data_source.LocalResult

/**
 * The when covers both LocalResult branches, and errors share getDataResultErrorFromLocalError
 * with the other inserts.
 */
suspend fun DataSourceImpl.insertQuestions(questions: List<Question>): DataResult<List<Long>> =
    when (val result = localDataSource.insertQuestions(questions.map { it.asLocalModel() })) {
        is LocalResult.Success -> DataResult.Success(result.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
    }
