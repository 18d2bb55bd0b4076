/*
 * Deletes one tour translation in the local data source and reports the outcome as a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.TourTranslation
import com.zalnobex.local_data_source.LocalResult

/**
 * Holds the translation to delete and the DataSourceImpl that supplies both the local source and
 * the error mapping.
 */
internal class DeleteTourTranslationOperation(
    private val tourTranslation: TourTranslation,
    private val dataSource: DataSourceImpl
) {
    suspend operator fun invoke(): DataResult<Int> {
        // The converted model is passed straight to deleteTourTranslation, and the returned
        // LocalResult decides which branch runs.
        dataSource.localDataSource.deleteTourTranslation(tourTranslation.asLocalModel()).also { localResult ->
            return when (localResult) {
                is LocalResult.Success -> DataResult.Success(localResult.data)
                is LocalResult.Error -> dataSource.getDataResultErrorFromLocalError(localResult.localError)
            }
        }
    }
}
