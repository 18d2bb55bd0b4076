/*
 * Deletes a list of domain Sessions in one data-source call, mapping each to its data model first,
 * then converts the single outcome into a RepositoryResult. The list and RepositoryImpl are fixed
 * at construction, and invoke does the work.
 */
package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.Session
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel

class RepositoryImplDeleteSessions(
    private val sessions: List<Session>,
    private val repository: RepositoryImpl
) {

    suspend operator fun invoke(): RepositoryResult<Boolean> {

        // The whole list goes in one batch call, so there is one success or error for all of it.
        // An empty list is still passed through.
        val result = repository.dataSource.deleteSessions(
            sessions.map { it.asDataModel() }
        )

        return when (result) {
            is DataResult.Success -> {
                Log.i("RepositoryImpl", "deleteSessions() - sessions -> ${result.data}")
                // The returned data is only logged, and the caller just gets true.
                RepositoryResult.Success(true)
            }
            is DataResult.Error -> {
                repository.getRepositoryErrorFromDataError(result.error)
            }
        }

    }

}
