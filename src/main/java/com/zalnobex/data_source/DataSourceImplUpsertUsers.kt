/*
 * Upserts a list of Users in one localDataSource call after converting each to its local model,
 * returning the list of Longs.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.User
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.upsertUsers(users: List<User>): DataResult<List<Long>> {
    // A local error is mapped by getDataResultErrorFromLocalError, the same as in the other upsert
    // functions.
    return when(val result = localDataSource.upsertUsers(users.map{ user -> user.asLocalModel() })){
        is LocalResult.Success -> DataResult.Success(result.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
    }
}
