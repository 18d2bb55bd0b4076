/*
 * Saves a list of tours through the local data source and turns its result into a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Tour
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.updateTours(tours: List<Tour>): DataResult<Int> {
    val localTours = tours.map { it.asLocalModel() }
    // On success the local Int is passed on as is; errors go through the shared local-error
    // mapping.
    return when (val result = localDataSource.updateTours(localTours)) {
        is LocalResult.Success -> DataResult.Success(result.data)
        is LocalResult.Error -> this.getDataResultErrorFromLocalError(result.localError)
    }
}
