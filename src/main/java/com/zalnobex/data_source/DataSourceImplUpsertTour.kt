/*
 * Converts a Tour to its local model, upserts it through localDataSource, and turns the
 * LocalResult into a DataResult of Long.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Tour
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.upsertTour(tour: Tour): DataResult<Long> {
    // The Long from a local success is passed on unchanged as the success value.
    return when(val result = localDataSource.upsertTour(tour.asLocalModel())){
        is LocalResult.Success -> DataResult.Success(result.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
    }
}
