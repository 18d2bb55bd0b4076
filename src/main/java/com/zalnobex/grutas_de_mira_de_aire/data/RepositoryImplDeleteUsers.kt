/*
 * Maps a list of domain users to data models and deletes them in one data-source call, returning
 * true or the converted data-source error.
 */
package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.User
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel

internal suspend fun RepositoryImpl.runDeleteUsers(users: List<User>): RepositoryResult<Boolean> {
    val dataUsers = users.map { it.asDataModel() }
    // One batch call, so the outcome covers the whole list and no per-user result is kept.
    return when (val result = dataSource.deleteUsers(dataUsers)) {
        is DataResult.Success -> {
            Log.i("RepositoryImpl", "deleteUsers() - users-> ${result.data}")
            RepositoryResult.Success(true)
        }
        is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
    }
}
