/*
 * Upserts one TourTranslation through localDataSource after converting it with asLocalModel, then
 * turns the LocalResult into a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.TourTranslation
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.upsertTourTranslation(translation: TourTranslation): DataResult<Long> {
    // The when covers both LocalResult cases, and a local error is turned into a data-layer error
    // by getDataResultErrorFromLocalError.
    return when(val result = localDataSource.upsertTourTranslation(translation.asLocalModel())){
        is LocalResult.Success -> DataResult.Success(result.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
    }
}
