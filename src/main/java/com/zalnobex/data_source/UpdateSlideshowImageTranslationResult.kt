/*
 * Updates one slideshow image translation: the domain model is mapped to its local form, handed to
 * the local data source, and the local outcome is turned into a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.SlideshowImageTranslation
import com.zalnobex.local_data_source.LocalResult

internal suspend fun DataSourceImpl.updateSlideshowImageTranslationResult(
        slideshowImageTranslation: SlideshowImageTranslation
): DataResult<Int> {
    val localSlideshowImageTranslation = slideshowImageTranslation.asLocalModel()

    // Success keeps the local Int as it is.
    return when (val localResult = localDataSource.updateSlideshowImageTranslation(localSlideshowImageTranslation)) {
        is LocalResult.Success -> DataResult.Success(localResult.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(localResult.localError)
    }
}
