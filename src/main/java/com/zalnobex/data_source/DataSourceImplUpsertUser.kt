/*
 * Upserts a single User through localDataSource after asLocalModel conversion and returns the
 * outcome as a DataResult of Long.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.User
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.upsertUser(user: User): DataResult<Long> {
    // A local success is returned with its Long unchanged.
    return when(val result = localDataSource.upsertUser(user.asLocalModel())){
        is LocalResult.Success -> DataResult.Success(result.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
    }
}
