/*
 * Maps each organization translation to its local model and inserts them all in one local call,
 * then converts the local outcome into a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.OrganizationTranslation
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.insertOrganizationTranslations(organizationTranslations: List<OrganizationTranslation>): DataResult<List<Long>> {
    val localModels = organizationTranslations.map { it.asLocalModel() }
    return when (val localResult = localDataSource.insertOrganizationTranslations(localModels)) {
        is LocalResult.Success -> {
            // The list of Long values from the local insert is returned unchanged.
            DataResult.Success(localResult.data)
        }
        is LocalResult.Error -> {
            getDataResultErrorFromLocalError(localResult.localError)
        }
    }
}
