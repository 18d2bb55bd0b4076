/*
 * Updates a list of slideshow image translations in one local data source call, after mapping each
 * element to its local model, and rewraps the result.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.SlideshowImageTranslation
import com.zalnobex.local_data_source.LocalResult

internal suspend fun DataSourceImpl.updateSlideshowImageTranslationsResult(
        slideshowImageTranslations: List<SlideshowImageTranslation>
): DataResult<Int> {
    // An empty input still makes one local call, with an empty list.
    val localSlideshowImageTranslations = slideshowImageTranslations.map { it.asLocalModel() }

    return when (val localResult = localDataSource.updateSlideshowImageTranslations(localSlideshowImageTranslations)) {
        is LocalResult.Success -> DataResult.Success(localResult.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(localResult.localError)
    }
}
