/*
 * Inserts a list of gallery images through one local call after mapping each to its local model,
 * returning the local List<Long> on success.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.GalleryImage
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.insertGalleryImages(galleryImages: List<GalleryImage>): DataResult<List<Long>> {
    return localDataSource.insertGalleryImages(galleryImages.map { it.asLocalModel() }).let {
        // Local errors become data errors through getDataResultErrorFromLocalError.
        return@let when (it) {
            is LocalResult.Success -> DataResult.Success(it.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(it.localError)
        }
    }
}
