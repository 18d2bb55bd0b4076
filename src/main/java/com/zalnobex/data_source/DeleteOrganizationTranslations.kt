/*
 * Deletes a batch of organization translations in one local call, after mapping each item to its
 * local model.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.OrganizationTranslation
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.deleteOrganizationTranslations(organizationTranslations: List<OrganizationTranslation>): DataResult<Int> =
    localDataSource.deleteOrganizationTranslations(organizationTranslations.map { it.asLocalModel() }).let {
        when (it) {
            is LocalResult.Success -> DataResult.Success(it.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(it.localError)
        }
    }
