/*
 * Deletes a list of organizations in one local call and wraps the local Int or error as a
 * DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Organization
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.deleteOrganizations(organizations: List<Organization>): DataResult<Int> =
    localDataSource.deleteOrganizations(organizations.map { it.asLocalModel() }).let {
        when (it) {
            is LocalResult.Success -> DataResult.Success(it.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(it.localError)
        }
    }
