/*
 * Stores organizations in one local call after mapping each to its local model, returning the
 * local Long list or the converted error as a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Organization
import com.zalnobex.local_data_source.LocalResult

internal suspend fun DataSourceImpl.upsertOrganizationsResult(
    organizations: List<Organization>
): DataResult<List<Long>> {
    // An empty input list is still sent to the local source.
    val localUpsertOrganizationsResult =
        localDataSource.upsertOrganizations(organizations = organizations.map { it.asLocalModel() })
    return when (localUpsertOrganizationsResult) {
        is LocalResult.Success -> {
            DataResult.Success(localUpsertOrganizationsResult.data)
        }

        is LocalResult.Error -> getDataResultErrorFromLocalError(
            error = localUpsertOrganizationsResult.localError
        )
    }
}
