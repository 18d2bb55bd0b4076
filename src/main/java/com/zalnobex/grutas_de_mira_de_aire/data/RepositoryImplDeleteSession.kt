/*
 * Deletes one domain Session by mapping it to its data model, passing it to the data source held
 * by RepositoryImpl, and turning the data-layer result into a RepositoryResult.
 */
package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.Session
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel

class RepositoryImplDeleteSession(
    private val session: Session,
    private val repository: RepositoryImpl
) {

    suspend operator fun invoke(): RepositoryResult<Boolean> {

        val result = repository.dataSource.deleteSession(
            session.asDataModel()
        )

        return when (result) {
            is DataResult.Success -> {
                Log.i("RepositoryImpl", "deleteSession() - session -> ${result.data}")
                // The caller receives true whatever data the source returned; that payload is only
                // logged above.
                RepositoryResult.Success(true)
            }
            is DataResult.Error -> {
                // The data-layer error is converted by the shared RepositoryImpl helper and
                // returned unchanged.
                repository.getRepositoryErrorFromDataError(result.error)
            }
        }

    }

}
