/*
 * Inserts one gallery image translation into local storage by mapping it to its local model, then
 * converts the local result into a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.GalleryImageTranslation
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.insertGalleryImageTranslation(galleryImageTranslation: GalleryImageTranslation): DataResult<Long> {
    return localDataSource.insertGalleryImageTranslation(galleryImageTranslation.asLocalModel()).let {
        // On success the Long from the local source is passed through unchanged.
        return@let when (it) {
            is LocalResult.Success -> DataResult.Success(it.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(it.localError)
        }
    }
}
