/*
 * Maps every domain session to its data model and upserts the whole list in one call. Success
 * gives true, and a data error is turned into a repository error by
 * getRepositoryErrorFromDataError. Unlike the section saves, there is no language or translation
 * step.
 */
package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.Session
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel

internal suspend fun RepositoryImpl.saveSessions(
    sessions: List<Session>
): RepositoryResult<Boolean> {
    val dataSessions = sessions.map { it.asDataModel() }

    return when (
        val sessionsResult = dataSource.upsertSessions(dataSessions)
    ) {
        is DataResult.Success -> {
            Log.i("RepositoryImpl", "saveSessions() - session -> ${sessionsResult.data}")
            RepositoryResult.Success(data = true)
        }

        is DataResult.Error -> getRepositoryErrorFromDataError(sessionsResult.error)
    }
}
