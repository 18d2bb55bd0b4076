/*
 * Maps every organization to its local model and inserts the whole list through one local call,
 * returning a DataResult built from the local outcome.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Organization
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.insertOrganizations(organizations: List<Organization>): DataResult<List<Long>> {
    val localModels = organizations.map { it.asLocalModel() }
    return when (val localResult = localDataSource.insertOrganizations(localModels)) {
        is LocalResult.Success -> {
            DataResult.Success(localResult.data)
        }
        is LocalResult.Error -> {
            // Any local error is translated through getDataResultErrorFromLocalError.
            getDataResultErrorFromLocalError(localResult.localError)
        }
    }
}
