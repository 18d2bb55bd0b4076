/*
 * Updates a list of gallery image translations in one local call, converting each one to its local
 * model first and wrapping the outcome as a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.GalleryImageTranslation
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.suspendUpdateGalleryImageTranslations(
    galleryImageTranslations: List<GalleryImageTranslation>
): DataResult<Int> {
    // The converted list keeps the caller's order.
    val list = galleryImageTranslations.map { it.asLocalModel() }
    val result = localDataSource.updateGalleryImageTranslations(list)
    return when (result) {
        is LocalResult.Success -> DataResult.Success(result.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
    }
}
