/*
 * Stores a single organization translation locally, converting it to the local model first and
 * mapping the LocalResult outcome to a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.OrganizationTranslation
import com.zalnobex.local_data_source.LocalResult

internal suspend fun DataSourceImpl.upsertOrganizationTranslationResult(
    organizationTranslation: OrganizationTranslation
): DataResult<Long> {
    val localUpsertOrganizationTranslationResult =
        localDataSource.upsertOrganizationTranslation(
            organizationTranslation = organizationTranslation.asLocalModel()
        )
    // With no else branch, this when expression compiles only because Success and Error cover
    // every LocalResult case.
    return when (localUpsertOrganizationTranslationResult) {
        is LocalResult.Success -> {
            DataResult.Success(localUpsertOrganizationTranslationResult.data)
        }

        is LocalResult.Error -> getDataResultErrorFromLocalError(
            error = localUpsertOrganizationTranslationResult.localError
        )
    }
}
