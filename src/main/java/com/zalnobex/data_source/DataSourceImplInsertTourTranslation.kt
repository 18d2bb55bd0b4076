/*
 * Maps one tour translation to its local model, inserts it through the local data source, and
 * converts the outcome to a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.TourTranslation
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.insertTourTranslation(tourTranslation: TourTranslation): DataResult<Long> {

    val localModel = tourTranslation.asLocalModel()

    return when (val result = localDataSource.insertTourTranslation(localModel)) {
        is LocalResult.Success -> {
            DataResult.Success(result.data)
        }
        is LocalResult.Error -> {
            // Error translation is delegated to the shared converter.
            getDataResultErrorFromLocalError(result.localError)
        }
    }
}
