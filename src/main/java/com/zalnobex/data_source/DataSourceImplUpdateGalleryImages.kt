/*
 * Works like the single gallery image update but for a batch: every image is converted, all of
 * them go in one local call, and that call's Int or error is returned as a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.GalleryImage
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.suspendUpdateGalleryImages(galleryImages: List<GalleryImage>): DataResult<Int> {
    val list = galleryImages.map { it.asLocalModel() }
    val result = localDataSource.updateGalleryImages(list)
    return when (result) {
        is LocalResult.Success -> DataResult.Success(result.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
    }
}
