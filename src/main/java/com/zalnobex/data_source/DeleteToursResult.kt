/*
 * Deletes tours through the local data source, converting each to its local model and wrapping the
 * returned Int or the converted local error in a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Tour
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.deleteToursResult(tours: List<Tour>) : DataResult<Int> {
    val localTours = tours.map { it.asLocalModel() }
    return when (val result = localDataSource.deleteTours(localTours)) {
        is LocalResult.Success -> DataResult.Success(result.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
    }
}
