/*
 * Stores a batch of organization translations locally: each item is mapped with asLocalModel, the
 * whole list goes in one call, and the result becomes a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.OrganizationTranslation
import com.zalnobex.local_data_source.LocalResult

internal suspend fun DataSourceImpl.upsertOrganizationTranslationsResult(
    organizationTranslations: List<OrganizationTranslation>
): DataResult<List<Long>> {
    val localUpsertOrganizationTranslationResult =
        localDataSource.upsertOrganizationTranslations(
            organizationTranslations = organizationTranslations.map { it.asLocalModel() }
        )
    return when (localUpsertOrganizationTranslationResult) {
        is LocalResult.Success -> {
            // The local layer's Long list is passed on unchanged; its size is not checked against
            // the input.
            DataResult.Success(localUpsertOrganizationTranslationResult.data)
        }

        is LocalResult.Error -> getDataResultErrorFromLocalError(
            error = localUpsertOrganizationTranslationResult.localError
        )
    }
}
