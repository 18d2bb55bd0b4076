/*
 * Deletes a list of users in a single local data source call, so one success or failure comes back
 * for the whole batch rather than one per user.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.User
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.deleteUsersResult(users: List<User>) : DataResult<Int> {
    val localUsers = users.map { it.asLocalModel() }
    return when (val result = localDataSource.deleteUsers(localUsers)) {
        is LocalResult.Success -> DataResult.Success(result.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
    }
}
