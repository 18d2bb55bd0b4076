/*
 * Inserts a single slideshow image in its local-model form and reports the outcome as a DataResult
 * carrying one Long on success.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.SlideshowImage
import com.zalnobex.local_data_source.LocalResult

internal suspend fun DataSourceImpl.insertSlideshowImage(slideshowImage: SlideshowImage):DataResult<Long> {
    // Local errors are not rethrown but mapped by getDataResultErrorFromLocalError.
    return when (val insertSlideshowImageResult =
        localDataSource.insertSlideshowImage(slideshowImage.asLocalModel())) {
        is LocalResult.Success -> DataResult.Success(insertSlideshowImageResult.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(insertSlideshowImageResult.localError)
    }
}
