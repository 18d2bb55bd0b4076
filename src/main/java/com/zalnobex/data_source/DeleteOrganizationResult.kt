/*
 * Deletes one organization in local storage and reports the outcome as a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Organization
import com.zalnobex.local_data_source.LocalResult

/**
 * Follows the same steps as the other delete helpers: convert with asLocalModel, call
 * localDataSource, then forward the Int or map the local error.
 */
suspend fun DataSourceImpl.deleteOrganizationResult(organization: Organization): DataResult<Int> =
    when (val result = localDataSource.deleteOrganization(organization = organization.asLocalModel())) {
        is LocalResult.Success -> DataResult.Success(data = result.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(error = result.localError)
    }
