/*
 * Deletes a batch of slideshow images in one call to the local data source. It maps each image to
 * its local model, then converts the local outcome to a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.SlideshowImage
import com.zalnobex.local_data_source.LocalResult

internal class DeleteSlideshowImagesOperation(
    private val slideshowImages: List<SlideshowImage>,
    private val dataSource: DataSourceImpl
) {
    suspend operator fun invoke(): DataResult<Int> {
        // Converting the whole list first means the local layer gets one batch, not one call per
        // image.
        val slideshowImagesLocal = slideshowImages.map { it.asLocalModel() }
        // The local error is handed to DataSourceImpl rather than wrapped here.
        dataSource.localDataSource.deleteSlideshowImages(slideshowImagesLocal).also { localResult ->
            return when (localResult) {
                is LocalResult.Success -> DataResult.Success(localResult.data)
                is LocalResult.Error -> dataSource.getDataResultErrorFromLocalError(localResult.localError)
            }
        }
    }
}
