/*
 * Batch form of the user update: every user is converted to the local model, then the whole list
 * goes to the local data source in a single call.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.User
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.updateUsers(users: List<User>): DataResult<Int> {
    val localUsers = users.map { it.asLocalModel() }
    return when (val result = localDataSource.updateUsers(localUsers)) {
        is LocalResult.Success -> DataResult.Success(result.data)
        is LocalResult.Error -> this.getDataResultErrorFromLocalError(result.localError)
    }
}
