package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.GalleryImage
import com.zalnobex.local_data_source.LocalResult

/**
 * Deletes a list of gallery images.
 *
 * @param galleryImages The list of gallery images to delete.
 * @return A DataResult representing the result of the deletion operation.
 */
internal suspend fun DataSourceImpl.deleteLocalGalleryImages(galleryImages: List<GalleryImage>): DataResult<Int> {
    // Mapping the whole list first means a conversion that throws does so before the local source
    // is asked to delete anything.
    val localGalleryImages = galleryImages.map { it.asLocalModel() }
    return when (val result = localDataSource.deleteGalleryImages(localGalleryImages)) {
        is LocalResult.Success -> DataResult.Success(result.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
    }
}
