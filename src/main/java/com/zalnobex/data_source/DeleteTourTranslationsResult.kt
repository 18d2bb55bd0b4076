/*
 * Deletes tour translations through the local data source, mapping each domain model to its local
 * form first and turning the local outcome into a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.TourTranslation
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.deleteTourTranslationsResult(tourTranslations: List<TourTranslation>) : DataResult<Int> {
    // An empty list is still forwarded to the local source unchanged.
    val localTourTranslations = tourTranslations.map { it.asLocalModel() }
    return when (val result = localDataSource.deleteTourTranslations(localTourTranslations)) {
        is LocalResult.Success -> DataResult.Success(result.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
    }
}
