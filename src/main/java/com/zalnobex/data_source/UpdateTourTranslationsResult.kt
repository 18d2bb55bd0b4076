/*
 * Updates several tour translations through a single local data source call, after mapping each
 * one to its local model.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.TourTranslation
import com.zalnobex.local_data_source.LocalResult

internal suspend fun DataSourceImpl.updateTourTranslationsResult(
        tourTranslations: List<TourTranslation>
): DataResult<Int> {
    val localTourTranslations = tourTranslations.map { it.asLocalModel() }

    // The local Int is returned in DataResult.Success, and a local error goes through the shared
    // converter.
    return when (val localResult = localDataSource.updateTourTranslations(localTourTranslations)) {
        is LocalResult.Success -> DataResult.Success(localResult.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(localResult.localError)
    }
}
