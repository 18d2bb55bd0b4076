package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.GalleryImageTranslation
import com.zalnobex.local_data_source.LocalResult

/**
 * Deletes a single gallery image translation.
 *
 * @param galleryImageTranslation The gallery image translation to delete.
 * @return A DataResult representing the result of the deletion operation.
 */
internal suspend  fun DataSourceImpl.deleteLocalGalleryImageTranslation(galleryImageTranslation: GalleryImageTranslation): DataResult<Int> {
    // The model is converted inline; the local source's Int is returned as is, and its error goes
    // through getDataResultErrorFromLocalError.
    return when (val result = localDataSource.deleteGalleryImageTranslation(galleryImageTranslation.asLocalModel())) {
        is LocalResult.Success -> DataResult.Success(result.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
    }
}
