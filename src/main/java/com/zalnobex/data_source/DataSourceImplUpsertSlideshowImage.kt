/*
 * Stores one slideshow image locally on the IO dispatcher and reports the outcome as a DataResult
 * carrying the Long the local source returns.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.SlideshowImage
import com.zalnobex.local_data_source.LocalResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DataSourceImpl.upsertSlideshowImage(slideshowImage: SlideshowImage): DataResult<Long> {
    return withContext(Dispatchers.IO) {
        // asLocalModel runs inside withContext, so the conversion also happens on the IO pool.
        val result = localDataSource.upsertSlideshowImage(slideshowImage.asLocalModel())

        when (result) {
            is LocalResult.Error -> result.localError.getDataResultErrorFromLocalError()
            is LocalResult.Success -> DataResult.Success(result.data)
        }
    }
}
