/*
 * Converts an organization to its local model, runs the local update and translates the local
 * result into a data result.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Organization
import com.zalnobex.local_data_source.LocalResult

internal suspend fun DataSourceImpl.updateOrganization(organization: Organization): DataResult<Int> {

    val parameter = organization.asLocalModel()

    // Errors reuse the error mapping shared by the other updates.
    return when (val result = localDataSource.updateOrganization(parameter)) {
        is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        is LocalResult.Success -> DataResult.Success(result.data)
    }
}
