/*
 * Deletes one slideshow image translation in the local data source. The domain model is converted
 * to its local form, the delete is awaited, and the LocalResult is mapped to a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.SlideshowImageTranslation
import com.zalnobex.local_data_source.LocalResult

internal class DeleteSlideshowImageTranslationOperation(
    private val slideshowImageTranslation: SlideshowImageTranslation,
    private val dataSource: DataSourceImpl
) {
    suspend operator fun invoke(): DataResult<Int> {
        // Local errors are never mapped here. They go to DataSourceImpl, so the delete operations
        // shown here share one error translation.
        dataSource.localDataSource.deleteSlideshowImageTranslation(slideshowImageTranslation.asLocalModel()).also { localResult ->
            return when (localResult) {
                is LocalResult.Success -> DataResult.Success(localResult.data)
                is LocalResult.Error -> dataSource.getDataResultErrorFromLocalError(localResult.localError)
            }
        }
    }
}
