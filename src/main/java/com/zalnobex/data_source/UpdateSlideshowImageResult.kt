/*
 * Updates one slideshow image through the local data source and rewraps its outcome as a
 * DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.SlideshowImage
import com.zalnobex.local_data_source.LocalResult

internal suspend fun DataSourceImpl.updateSlideshowImageResult(slideshowImage: SlideshowImage): DataResult<Int> {
    val localSlideshowImage = slideshowImage.asLocalModel()

    // A local success's Int is passed on unchanged, and a local error goes through
    // getDataResultErrorFromLocalError.
    return when (val localResult = localDataSource.updateSlideshowImage(localSlideshowImage)) {
        is LocalResult.Success -> DataResult.Success(localResult.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(localResult.localError)
    }
}
