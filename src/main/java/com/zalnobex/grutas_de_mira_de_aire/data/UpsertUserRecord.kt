/*
 * Maps a domain user to its data model and upserts it, logging the stored result on success and
 * returning Success(true); a data error becomes a repository error.
 */
package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.User
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel

internal suspend fun RepositoryImpl.saveUser(user: User): RepositoryResult<Boolean> {
    val userDataModel = user.asDataModel()

    return dataSource.upsertUser(userDataModel).let {
        when(it) {
            is DataResult.Success -> {
                Log.i("RepositoryImpl", "saveUser() - user -> ${it.data}")
                // The logged data is discarded, so callers only learn that the upsert succeeded.
                RepositoryResult.Success(true)
            }
            is DataResult.Error -> getRepositoryErrorFromDataError(it.error)
        }
    }
}
