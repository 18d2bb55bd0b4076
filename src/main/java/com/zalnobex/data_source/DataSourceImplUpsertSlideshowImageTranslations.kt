/*
 * Converts a list of slideshow image translations to local models and upserts them in one call on
 * the IO dispatcher. It then wraps the outcome again as a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.SlideshowImageTranslation
import com.zalnobex.local_data_source.LocalResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DataSourceImpl.upsertSlideshowImageTranslations(
    slideshowImageTranslations: List<SlideshowImageTranslation>
): DataResult<List<Long>> {
    return withContext(Dispatchers.IO) {
        // A single batched call yields one LocalResult for the whole list, not one per item.
        val result = localDataSource.upsertSlideshowImageTranslations(
            slideshowImageTranslations.map { it.asLocalModel() }
        )

        when (result) {
            is LocalResult.Error -> result.localError.getDataResultErrorFromLocalError()
            is LocalResult.Success -> DataResult.Success(result.data)
        }
    }
}
