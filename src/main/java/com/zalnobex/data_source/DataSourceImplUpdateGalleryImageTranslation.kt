/*
 * Converts a gallery image translation to its local model, updates it through the local data
 * source and wraps the outcome as a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.GalleryImageTranslation
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.suspendUpdateGalleryImageTranslation(
    galleryImageTranslation: GalleryImageTranslation
): DataResult<Int> {
    val translation = galleryImageTranslation.asLocalModel()
    val result = localDataSource.updateGalleryImageTranslation(translation)
    // Errors go through the same converter that the other update functions use.
    return when (result) {
        is LocalResult.Success -> DataResult.Success(result.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
    }
}
