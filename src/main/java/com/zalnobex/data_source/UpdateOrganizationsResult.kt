/*
 * Updates organizations by mapping each one to its local model and sending the whole list in one
 * localDataSource call, then wrapping the outcome as a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Organization
import com.zalnobex.local_data_source.LocalResult

internal suspend fun DataSourceImpl.updateOrganizationsResult(
    organizations: List<Organization>,
): DataResult<Int> {
    // Mapping runs first, so a throwing asLocalModel prevents the update from starting.
    val localOrganizations = organizations.map { it.asLocalModel() }
    return when (val result = localDataSource.updateOrganizations(localOrganizations)) {
        is LocalResult.Success -> DataResult.Success(result.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
    }
}
