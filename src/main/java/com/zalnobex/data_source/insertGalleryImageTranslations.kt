/*
 * Maps each gallery image translation to its local model, inserts the whole list in one local
 * call, and wraps the outcome as a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.GalleryImageTranslation
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.insertGalleryImageTranslations(galleryImageTranslations: List<GalleryImageTranslation>): DataResult<List<Long>> {
    // Mapping keeps list order and size, so an empty list is passed on as empty.
    return localDataSource.insertGalleryImageTranslations(galleryImageTranslations.map { it.asLocalModel() }).let {
        return@let when (it) {
            is LocalResult.Success -> DataResult.Success(it.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(it.localError)
        }
    }
}
