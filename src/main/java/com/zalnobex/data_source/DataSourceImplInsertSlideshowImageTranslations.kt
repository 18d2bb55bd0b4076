/*
 * Inserts many slideshow image translations at once: each is mapped to its local model, the list
 * goes to the local data source in one call, and the outcome becomes a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.SlideshowImageTranslation
import com.zalnobex.local_data_source.LocalResult

internal suspend fun DataSourceImpl.insertSlideshowImageTranslations(slideshowImageTranslations: List<SlideshowImageTranslation>): DataResult<List<Long>> {
    // Success passes the Long list on untouched.
    return when (val insertSlideshowImageTranslationsResult =
        localDataSource.insertSlideshowImageTranslations(slideshowImageTranslations.map { it.asLocalModel() })) {
        is LocalResult.Success -> DataResult.Success(insertSlideshowImageTranslationsResult.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(insertSlideshowImageTranslationsResult.localError)
    }
}
