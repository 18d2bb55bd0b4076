/*
 * Maps a list of tours to local models, inserts them through the local data source, and converts
 * the result to a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Tour
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.insertTours(tours: List<Tour>): DataResult<List<Long>> {

    val localModels = tours.map { it.asLocalModel() }

    return when (val result = localDataSource.insertTours(localModels)) {
        is LocalResult.Success -> {
            DataResult.Success(result.data)
        }
        is LocalResult.Error -> {
            // Failures go through the shared converter.
            getDataResultErrorFromLocalError(result.localError)
        }
    }
}
