/*
 * Converts a single slideshow image translation to its local model and upserts it on
 * Dispatchers.IO. Success becomes DataResult.Success, and failure goes through
 * getDataResultErrorFromLocalError.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.SlideshowImageTranslation
import com.zalnobex.local_data_source.LocalResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DataSourceImpl.upsertSlideshowImageTranslation(
    slideshowImageTranslation: SlideshowImageTranslation
): DataResult<Long> {
    return withContext(Dispatchers.IO) {
        val result = localDataSource.upsertSlideshowImageTranslation(
            slideshowImageTranslation.asLocalModel()
        )

        // The value of this when is the result of withContext, and that becomes the function's
        // return value.
        when (result) {
            is LocalResult.Error -> result.localError.getDataResultErrorFromLocalError()
            is LocalResult.Success -> DataResult.Success(result.data)
        }
    }
}
