/*
 * Converts every Tour in the list to its local model and upserts them all in one localDataSource
 * call, returning a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Tour
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.upsertTours(tours: List<Tour>): DataResult<List<Long>> {
    // A local failure gives one error result for the whole list, not one result per item.
    return when(val result = localDataSource.upsertTours(tours.map{ tour -> tour.asLocalModel()})){
        is LocalResult.Success -> DataResult.Success(result.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
    }
}
