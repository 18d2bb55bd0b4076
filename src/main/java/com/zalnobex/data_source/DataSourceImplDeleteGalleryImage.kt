package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.GalleryImage
import com.zalnobex.local_data_source.LocalResult

/**
 * Deletes a single gallery image.
 *
 * @param galleryImage The gallery image to delete.
 * @return A DataResult representing the result of the deletion operation.
 */
internal suspend fun DataSourceImpl.deleteLocalGalleryImage(galleryImage: GalleryImage): DataResult<Int> {
    // Used as an expression, this when must cover every LocalResult case; a new subtype would stop
    // this compiling until handled.
    return when (val result = localDataSource.deleteGalleryImage(galleryImage.asLocalModel())) {
        is LocalResult.Success -> DataResult.Success(result.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
    }
}
