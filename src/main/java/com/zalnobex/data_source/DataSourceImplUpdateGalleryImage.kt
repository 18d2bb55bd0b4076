/*
 * Updates one gallery image locally and returns the outcome as a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.GalleryImage
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.suspendUpdateGalleryImage(galleryImage: GalleryImage): DataResult<Int> {
    val image = galleryImage.asLocalModel()
    val result = localDataSource.updateGalleryImage(image)
    // Because this when is an expression, it must cover every LocalResult case, so adding a new
    // case needs a new branch here.
    return when (result) {
        is LocalResult.Success -> DataResult.Success(result.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
    }
}
