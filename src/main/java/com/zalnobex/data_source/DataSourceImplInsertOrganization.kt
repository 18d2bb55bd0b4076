/*
 * Converts one organization to its local model, inserts it through the local data source, and
 * turns the local outcome into a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Organization
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.insertOrganization(organization: Organization): DataResult<Long> {
    val localModel = organization.asLocalModel()
    return when (val localResult = localDataSource.insertOrganization(localModel)) {
        is LocalResult.Success -> {
            DataResult.Success(localResult.data)
        }
        is LocalResult.Error -> {
            // Errors are translated by getDataResultErrorFromLocalError rather than returned
            // directly.
            getDataResultErrorFromLocalError(localResult.localError)
        }
    }
}
