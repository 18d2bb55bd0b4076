package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.GalleryImage
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel

suspend fun RepositoryImpl.saveGalleryImageResult(
    galleryImage: GalleryImage,
    languageId: Long,
): RepositoryResult<Boolean> {
    val dataGalleryImage = galleryImage.asDataModel(languageId)
    // first() throws if the mapped translations are empty, and this happens before anything is
    // saved.
    val galleryImageTranslationItem = dataGalleryImage.translations.first()

    // The image is saved before its translation. On error this returns early, so the translation
    // is never written.
    val saveResult = dataSource.upsertGalleryImage(dataGalleryImage)
    when (saveResult) {
        is DataResult.Success<*> -> Log.i("RepositoryImpl", "saveGalleryImage() - galleryImage -> ${saveResult.data}")
        is DataResult.Error -> return getRepositoryErrorFromDataError(saveResult.error)
    }

    // If this fails, nothing here undoes the image saved above.
    val saveTranslationResult = dataSource.upsertGalleryImageTranslation(galleryImageTranslationItem)
    return when (saveTranslationResult) {
        is DataResult.Success<*> -> {
            Log.i("RepositoryImpl", "saveGalleryImage() - galleryImage translation -> ${saveTranslationResult.data}")
            RepositoryResult.Success(true)
        }
        is DataResult.Error -> getRepositoryErrorFromDataError(saveTranslationResult.error)
    }
}
