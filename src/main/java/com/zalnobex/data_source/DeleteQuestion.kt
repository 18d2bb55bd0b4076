/*
 * Deletes one question through the local data source, converting it to its local model first.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Question
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.deleteQuestion(question: Question): DataResult<Int> =
    localDataSource.deleteQuestion(question.asLocalModel()).let {
        // A local error becomes a DataResult error rather than an exception.
        when (it) {
            is LocalResult.Success -> DataResult.Success(it.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(it.localError)
        }
    }
