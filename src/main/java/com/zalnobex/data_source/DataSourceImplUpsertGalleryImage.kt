/*
 * Maps a gallery image to its local model, upserts it through the local data source and wraps the
 * returned Long or converted error in a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.GalleryImage
import com.zalnobex.local_data_source.LocalResult

internal suspend fun DataSourceImpl.upsertGalleryImage(galleryImage: GalleryImage): DataResult<Long> {
    val localGalleryImage = galleryImage.asLocalModel()
    return when (val result = localDataSource.upsertGalleryImage(localGalleryImage)) {
        is LocalResult.Success -> {
            DataResult.Success(result.data)
        }
        is LocalResult.Error -> {
            getDataResultErrorFromLocalError(result.localError)
        }
    }
}
