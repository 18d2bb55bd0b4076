/*
 * Saves one user by converting it to the local model and calling the local data source, returning
 * its Int on success or a mapped error.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.User
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.updateUser(user: User): DataResult<Int> {
    val localUser = user.asLocalModel()
    return when (val result = localDataSource.updateUser(localUser)) {
        is LocalResult.Success -> DataResult.Success(result.data)
        is LocalResult.Error -> this.getDataResultErrorFromLocalError(result.localError)
    }
}
