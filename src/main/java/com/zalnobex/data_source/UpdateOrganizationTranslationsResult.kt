/*
 * Maps the organization translations to local models and updates them in one localDataSource call,
 * returning its Int as DataResult.Success or its error mapped by getDataResultErrorFromLocalError.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.OrganizationTranslation
import com.zalnobex.local_data_source.LocalResult

internal suspend fun DataSourceImpl.updateOrganizationTranslationsResult(
    organizationTranslations: List<OrganizationTranslation>,
): DataResult<Int> {
    // An empty list is not short-circuited and still reaches the local update.
    val localOrganizationsTranslations = organizationTranslations.map { it.asLocalModel() }
    return when (val result = localDataSource.updateOrganizationTranslations(localOrganizationsTranslations)) {
        is LocalResult.Success -> DataResult.Success(result.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
    }
}
