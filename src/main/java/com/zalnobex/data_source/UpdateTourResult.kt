/*
 * Updates one tour by mapping it to its local model, calling the local data source, and turning
 * local success or error into the matching DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Tour
import com.zalnobex.local_data_source.LocalResult

internal suspend fun DataSourceImpl.updateTourResult(tour: Tour): DataResult<Int> {
    val localTour = tour.asLocalModel()

    return when (val localResult = localDataSource.updateTour(localTour)) {
        is LocalResult.Success -> DataResult.Success(localResult.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(localResult.localError)
    }
}
