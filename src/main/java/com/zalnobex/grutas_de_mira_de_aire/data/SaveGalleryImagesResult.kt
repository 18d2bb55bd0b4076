package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.GalleryImage
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel

suspend fun RepositoryImpl.saveGalleryImagesResult(
    galleryImages: List<GalleryImage>,
    languageId: Long,
): RepositoryResult<Boolean> {
    val dataGalleryImages = galleryImages.map { it.asDataModel(languageId) }
    // Keeps only the first translation of each image. Throws before any write if any image maps to
    // no translations.
    val galleryImageTranslationItems = dataGalleryImages.map { it.translations.first() }

    // All images are saved before any translation. On error this returns early, and no
    // translations are written.
    val saveResult = dataSource.upsertGalleryImages(dataGalleryImages)
    when (saveResult) {
        is DataResult.Success<*> -> Log.i("RepositoryImpl", "saveGalleryImages() - galleryImages -> ${saveResult.data}")
        is DataResult.Error -> return getRepositoryErrorFromDataError(saveResult.error)
    }

    // A failure here leaves the images from the previous call saved.
    val saveTranslationResult = dataSource.upsertGalleryImageTranslations(galleryImageTranslationItems)
    return when (saveTranslationResult) {
        is DataResult.Success<*> -> {
            Log.i("RepositoryImpl", "saveGalleryImages() - galleryImage translations -> ${saveTranslationResult.data}")
            RepositoryResult.Success(true)
        }
        is DataResult.Error -> getRepositoryErrorFromDataError(saveTranslationResult.error)
    }
}
