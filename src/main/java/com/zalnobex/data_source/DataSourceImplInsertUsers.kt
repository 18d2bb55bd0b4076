/*
 * Inserts a list of users through the local data source and rewraps its LocalResult as a
 * DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.User
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.insertUsers(users: List<User>): DataResult<List<Long>> {

    // Order follows the input; an empty list is still passed on.
    val localModels = users.map { it.asLocalModel() }

    return when (val result = localDataSource.insertUsers(localModels)) {
        is LocalResult.Success -> {
            DataResult.Success(result.data)
        }
        is LocalResult.Error -> {
            getDataResultErrorFromLocalError(result.localError)
        }
    }
}
