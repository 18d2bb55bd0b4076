/*
 * Maps each slideshow image to its local model and upserts them together on Dispatchers.IO. The
 * LocalResult is then translated into a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.SlideshowImage
import com.zalnobex.local_data_source.LocalResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DataSourceImpl.upsertSlideshowImages(slideshowImages: List<SlideshowImage>): DataResult<List<Long>> {
    return withContext(Dispatchers.IO) {
        val result = localDataSource.upsertSlideshowImages(slideshowImages.map { it.asLocalModel() })

        // On success the Long list passes through unchanged, and on error no partial list is
        // returned.
        when (result) {
            is LocalResult.Error -> result.localError.getDataResultErrorFromLocalError()
            is LocalResult.Success -> DataResult.Success(result.data)
        }
    }
}
