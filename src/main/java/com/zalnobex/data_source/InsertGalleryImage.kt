package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.GalleryImage
import com.zalnobex.local_data_source.LocalResult

/**
 * Inserts a gallery image into the local data source.
 *
 * @param galleryImage The gallery image data to be inserted.
 * @return ID of the inserted gallery image on success, or the error result mapped from the local error on failure.
 */
internal suspend fun DataSourceImpl.insertGalleryImageResult(galleryImage: GalleryImage): DataResult<Long> {
    // The local data source works on its own model, so the image is converted first.
    val localGalleryImage = galleryImage.asLocalModel()
    // The ID is returned unchanged on success. A local error becomes the matching DataResult
    // error.
    return when (val insertResult = localDataSource.insertGalleryImage(localGalleryImage)) {
        is LocalResult.Success -> DataResult.Success(insertResult.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(insertResult.localError)
    }
}
