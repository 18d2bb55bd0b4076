/*
 * Maps a domain session to its data model and upserts it in a single call. It logs the data source
 * result and returns true, or turns a data error into a repository error.
 */
package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.Session
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel

internal suspend fun RepositoryImpl.saveSession(
    session: Session
): RepositoryResult<Boolean> {
    val dataSession = session.asDataModel()

    return when (
        val sessionResult = dataSource.upsertSession(dataSession)
    ) {
        is DataResult.Success -> {
            Log.i("RepositoryImpl", "saveSession() - session -> ${sessionResult.data}")
            RepositoryResult.Success(data = true)
        }

        is DataResult.Error -> getRepositoryErrorFromDataError(sessionResult.error)
    }
}
