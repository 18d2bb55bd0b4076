/*
 * Stores one organization through the local data source and reports the outcome as a DataResult
 * carrying a single Long.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Organization
import com.zalnobex.local_data_source.LocalResult

internal suspend fun DataSourceImpl.upsertOrganizationResult(
    organization: Organization
): DataResult<Long> {
    val localUpsertOrganizationResult =
        localDataSource.upsertOrganization(organization = organization.asLocalModel())
    return when (localUpsertOrganizationResult) {
        is LocalResult.Success -> {
            DataResult.Success(localUpsertOrganizationResult.data)
        }

        is LocalResult.Error -> getDataResultErrorFromLocalError(
            error = localUpsertOrganizationResult.localError
        )
    }
}
