/*
 * Deletes one tour through the local data source after converting it to its local model. A success
 * is passed through as DataResult.Success, and errors are mapped by DataSourceImpl.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Tour
import com.zalnobex.local_data_source.LocalResult

internal class DeleteTourOperation(
    private val tour: Tour,
    private val dataSource: DataSourceImpl
) {
    suspend operator fun invoke(): DataResult<Int> {
        // invoke suspends until the local delete returns.
        dataSource.localDataSource.deleteTour(tour.asLocalModel()).also { localResult ->
            return when (localResult) {
                is LocalResult.Success -> DataResult.Success(localResult.data)
                is LocalResult.Error -> dataSource.getDataResultErrorFromLocalError(localResult.localError)
            }
        }
    }
}
