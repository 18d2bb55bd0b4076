/*
 * Converts one slideshow image translation to its local model, stores it through the local data
 * source and wraps the result for callers of the data layer.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.SlideshowImageTranslation
import com.zalnobex.local_data_source.LocalResult

internal suspend fun DataSourceImpl.insertSlideshowImageTranslation(slideshowImageTranslation: SlideshowImageTranslation):DataResult<Long> {
    // Holds the translation insert's LocalResult, and the when returns the matching branch as the
    // function's value.
    return when (val insertSlideshowImageResult =
        localDataSource.insertSlideshowImageTranslation(slideshowImageTranslation.asLocalModel())) {
        is LocalResult.Success -> DataResult.Success(insertSlideshowImageResult.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(insertSlideshowImageResult.localError)
    }
}
