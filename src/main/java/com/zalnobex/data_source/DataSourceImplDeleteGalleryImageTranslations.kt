package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.GalleryImageTranslation
import com.zalnobex.local_data_source.LocalResult

/**
 * Deletes a list of gallery image translations.
 *
 * @param galleryImageTranslations The list of gallery image translations to delete.
 * @return A DataResult representing the result of the deletion operation.
 */
internal  suspend fun DataSourceImpl.deleteLocalGalleryImageTranslations(galleryImageTranslations: List<GalleryImageTranslation>): DataResult<Int> {
    // Each translation is mapped to its local model inside the call; an empty list is still
    // forwarded, and a LocalResult.Error becomes a DataResult error.
    return when (val result =
        localDataSource.deleteGalleryImageTranslations(galleryImageTranslations.map { it.asLocalModel() })) {
        is LocalResult.Success -> DataResult.Success(result.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
    }
}
