/*
 * Inserts one user through the local data source after mapping it to a local model, returning the
 * outcome as a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.User
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.insertUser(user: User): DataResult<Long> {

    val localModel = user.asLocalModel()

    return when (val result = localDataSource.insertUser(localModel)) {
        is LocalResult.Success -> {
            // Success data passes through unchanged.
            DataResult.Success(result.data)
        }
        is LocalResult.Error -> {
            getDataResultErrorFromLocalError(result.localError)
        }
    }
}
