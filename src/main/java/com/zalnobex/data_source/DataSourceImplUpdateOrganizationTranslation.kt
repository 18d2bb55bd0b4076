/*
 * Converts an organization translation to its local model, runs the matching local update and
 * returns the outcome as a data result.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.OrganizationTranslation
import com.zalnobex.local_data_source.LocalResult

private suspend fun DataSourceImpl.updateOrganizationTranslation(organizationTranslation: OrganizationTranslation): DataResult<Int> {

    val parameter = organizationTranslation.asLocalModel()

    // A success carries its Int across as is, and an error goes through the shared mapping.
    return when (val result = localDataSource.updateOrganizationTranslation(parameter)) {
        is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        is LocalResult.Success -> DataResult.Success(result.data)
    }
}
