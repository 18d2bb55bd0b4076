/*
 * Inserts a batch of slideshow images through the local data source and re-expresses its
 * LocalResult as a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.SlideshowImage
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.insertSlideshowImages(slideshowImages: List<SlideshowImage>): DataResult<List<Long>> {

    // Mapping keeps input order; an empty list is still passed on.
    val localModels = slideshowImages.map { it.asLocalModel() }

    return when (val result = localDataSource.insertSlideshowImages(localModels)) {
        is LocalResult.Success -> {
            DataResult.Success(result.data)
        }
        is LocalResult.Error -> {
            getDataResultErrorFromLocalError(result.localError)
        }
    }
}
