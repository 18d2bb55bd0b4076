/*
 * Deletes one organization translation through the local data source, mapping it to its local
 * model first.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.OrganizationTranslation
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.deleteOrganizationTranslation(organizationTranslation: OrganizationTranslation): DataResult<Int> =
    localDataSource.deleteOrganizationTranslation(organizationTranslation.asLocalModel()).let {
        // Success passes the local Int through unchanged, and an error is converted into a
        // DataResult error instead of being thrown.
        when (it) {
            is LocalResult.Success -> DataResult.Success(it.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(it.localError)
        }
    }
