package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.GalleryImageTranslation
import com.zalnobex.local_data_source.LocalResult

/**
 * Upsert a list of [GalleryImageTranslation].
 * @param galleryImageTranslations the list of [GalleryImageTranslation] to upsert.
 * @return the list of ids of the items inserted.
 */
suspend fun DataSourceImpl.upsertGalleryImageTranslationsResult(
    galleryImageTranslations: List<GalleryImageTranslation>
): DataResult<List<Long>> {
    // Map keeps input order and size; an empty list still reaches the local data source.
    val translations =
        galleryImageTranslations.map { it.asLocalModel() }
    // Local errors become data errors, so callers never see LocalResult.
    return when (val result =
        localDataSource.upsertGalleryImageTranslations(
            translations
        )) {
        is LocalResult.Success -> DataResult.Success(result.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
    }
}
