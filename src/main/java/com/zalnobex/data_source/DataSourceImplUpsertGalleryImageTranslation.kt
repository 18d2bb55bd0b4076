/*
 * Maps a gallery image translation to its local model, upserts it through the local data source
 * and turns the LocalResult into a DataResult holding a Long or an error.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.GalleryImageTranslation
import com.zalnobex.local_data_source.LocalResult

internal suspend fun DataSourceImpl.upsertGalleryImageTranslation(galleryImageTranslation: GalleryImageTranslation): DataResult<Long> {
    val localGalleryImageTranslation = galleryImageTranslation.asLocalModel()
    return when (val result = localDataSource.upsertGalleryImageTranslation(localGalleryImageTranslation)) {
        is LocalResult.Success -> {
            DataResult.Success(result.data)
        }
        is LocalResult.Error -> {
            // Errors share the converter used by the other upserts.
            getDataResultErrorFromLocalError(result.localError)
        }
    }
}
