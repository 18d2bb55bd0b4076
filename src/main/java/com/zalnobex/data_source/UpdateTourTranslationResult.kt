/*
 * Updates one tour translation: it is mapped to its local model, sent to the local data source,
 * and the local result is rewrapped.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.TourTranslation
import com.zalnobex.local_data_source.LocalResult

internal suspend fun DataSourceImpl.updateTourTranslationResult(
        tourTranslation: TourTranslation
): DataResult<Int> {
    val localTourTranslation = tourTranslation.asLocalModel()

    // Errors are converted by getDataResultErrorFromLocalError rather than built here.
    return when (val localResult = localDataSource.updateTourTranslation(localTourTranslation)) {
        is LocalResult.Success -> DataResult.Success(localResult.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(localResult.localError)
    }
}
