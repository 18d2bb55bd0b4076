/*
 * Upserts a list of users in one dataSource call, with no language or translation step. Success
 * returns Success(true), and an error is converted by getRepositoryErrorFromDataError.
 */
package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.User
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel

internal suspend fun RepositoryImpl.saveUsers(users: List<User>): RepositoryResult<Boolean> {
    // An empty list is still passed to upsertUsers as is.
    val usersModels = users.map { it.asDataModel() }

    return dataSource.upsertUsers(usersModels).let {
        when(it) {
            is DataResult.Success -> {
                Log.i("RepositoryImpl", "saveUsers() - users -> ${it.data}")
                RepositoryResult.Success(true)
            }
            is DataResult.Error -> getRepositoryErrorFromDataError(it.error)
        }
    }
}
