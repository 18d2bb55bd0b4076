/*
 * Deletes one user through the local data source after mapping it to its local model, returning
 * the reported Int as success or the error built by getDataResultErrorFromLocalError.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.User
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.deleteUserResult(user: User) : DataResult<Int> {
    val localUser = user.asLocalModel()
    return when (val result = localDataSource.deleteUser(localUser)) {
        is LocalResult.Success -> DataResult.Success(result.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
    }
}
