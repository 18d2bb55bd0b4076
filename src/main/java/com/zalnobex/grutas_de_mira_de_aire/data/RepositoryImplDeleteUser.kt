/*
 * Maps one domain user to its data model and deletes it, returning true on success or the
 * data-source error converted to a repository error.
 */
package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.User
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel

internal suspend fun RepositoryImpl.runDeleteUser(user: User): RepositoryResult<Boolean> {
    // The Boolean result is always true; failures come back only as the converted error.
    when (val result = dataSource.deleteUser(user.asDataModel())) {
        is DataResult.Success -> {
            Log.i("RepositoryImpl", "deleteUser() - user -> ${result.data}")
            return RepositoryResult.Success(true)
        }
        is DataResult.Error -> return getRepositoryErrorFromDataError(result.error)
    }
}
