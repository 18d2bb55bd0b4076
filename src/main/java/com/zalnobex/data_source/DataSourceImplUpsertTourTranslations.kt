/*
 * Upserts a list of TourTranslation items in one localDataSource call, converting each with
 * asLocalModel, and returns the resulting list of Longs as a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.TourTranslation
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.upsertTourTranslations(
    tourTranslations: List<TourTranslation>
): DataResult<List<Long>> {
    // Items are converted in list order, and an empty list is still passed to localDataSource.
    return when(val result = localDataSource.upsertTourTranslations(
        tourTranslations.map{ tourTranslation -> tourTranslation.asLocalModel() }
    )){
        is LocalResult.Success -> DataResult.Success(result.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
    }
}
