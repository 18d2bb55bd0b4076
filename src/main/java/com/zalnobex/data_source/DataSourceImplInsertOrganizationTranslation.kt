/*
 * Inserts one organization translation: it is mapped to its local model and handed to the local
 * data source, and the local success or error becomes the matching DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.OrganizationTranslation
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.insertOrganizationTranslation(organizationTranslation: OrganizationTranslation): DataResult<Long> {
    val localModel = organizationTranslation.asLocalModel()
    return when (val localResult = localDataSource.insertOrganizationTranslation(localModel)) {
        is LocalResult.Success -> {
            // On success, the local Long becomes the result's data.
            DataResult.Success(localResult.data)
        }
        is LocalResult.Error -> {
            getDataResultErrorFromLocalError(localResult.localError)
        }
    }
}
