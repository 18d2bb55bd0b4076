/*
 * For a batch of slideshow images, each element is mapped to its local model, the whole list goes
 * to the local data source in one call, and its result becomes a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.SlideshowImage
import com.zalnobex.local_data_source.LocalResult

internal suspend fun DataSourceImpl.updateSlideshowImagesResult(slideshowImages: List<SlideshowImage>): DataResult<Int> {
    val localSlideshowImages = slideshowImages.map { it.asLocalModel() }

    return when (val localResult = localDataSource.updateSlideshowImages(localSlideshowImages)) {
        is LocalResult.Success -> DataResult.Success(localResult.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(localResult.localError)
    }
}
