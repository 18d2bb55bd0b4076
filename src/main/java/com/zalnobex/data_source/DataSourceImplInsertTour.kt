/*
 * Inserts a single tour via the local data source and converts the local outcome into a
 * DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Tour
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.insertTour(tour: Tour): DataResult<Long> {

    val localModel = tour.asLocalModel()

    return when (val result = localDataSource.insertTour(localModel)) {
        is LocalResult.Success -> {
            // The Long from the local layer is returned unchanged.
            DataResult.Success(result.data)
        }
        is LocalResult.Error -> {
            getDataResultErrorFromLocalError(result.localError)
        }
    }
}
