/*
 * Inserts a batch of tour translations through the local data source, converting models on the way
 * in and results on the way out.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.TourTranslation
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.insertTourTranslations(tourTranslations: List<TourTranslation>): DataResult<List<Long>> {

    val localModels = tourTranslations.map { it.asLocalModel() }

    return when (val result = localDataSource.insertTourTranslations(localModels)) {
        is LocalResult.Success -> {
            // The list of Longs from the local layer is passed through as is.
            DataResult.Success(result.data)
        }
        is LocalResult.Error -> {
            getDataResultErrorFromLocalError(result.localError)
        }
    }
}
