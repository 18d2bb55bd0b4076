package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.GalleryImage
import com.zalnobex.local_data_source.LocalResult

/**
 * Upsert a list of [GalleryImage].
 * @param galleryImages the list of [GalleryImage] to upsert.
 * @return the list of ids of the items inserted.
 */
suspend fun DataSourceImpl.upsertGalleryImagesResult(
    galleryImages: List<GalleryImage>
): DataResult<List<Long>> {
    // Converted one-to-one in input order, so an empty list passes through as empty.
    val images =
        galleryImages.map { it.asLocalModel() }
    // Returned ids are passed on unchanged.
    return when (val result =
        localDataSource.upsertGalleryImages(
            images
        )) {
        is LocalResult.Success -> DataResult.Success(result.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
    }
}
