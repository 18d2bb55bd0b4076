/*
 * Deletes gallery images and their translations for one language. All images are mapped with
 * languageId, and their first translations are removed in one batch call. Each image is then
 * looked up and deleted if the lookup fails. The first error, from the batch or from any image
 * deletion, is returned immediately, so images handled earlier in the loop stay deleted.
 */
package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.GalleryImage
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel

suspend fun RepositoryImpl.deleteGalleryImages(
    galleryImages: List<GalleryImage>,
    languageId: Long
): RepositoryResult<Boolean> {
    val galleryImageEntities =
        galleryImages.map { it.asDataModel(languageId) }
    // Each mapped entity must carry at least one translation, or first() throws.
    val translationEntities = galleryImageEntities.map { it.translations.first() }
    val resultTranslationsDeleted =
        dataSource.deleteGalleryImageTranslations(translationEntities)
    when (resultTranslationsDeleted) {
        is DataResult.Success -> Log.i(
            "RepositoryImpl",
            "deleteGalleryImage() - galleryImage translations " +
                    "-> ${resultTranslationsDeleted.data}"
        )
        is DataResult.Error ->
            return getRepositoryErrorFromDataError(
                resultTranslationsDeleted.error
            )
    }
    // Each image is removed only when no translation is left for it
    galleryImageEntities.forEach {
        val resultGetGalleryImageTranslations =
            dataSource.getGalleryImageWithTranslationsById(it.id)
        when (resultGetGalleryImageTranslations) {
            is DataResult.Success -> return@forEach
            is DataResult.Error -> {
                val resultGalleryImageDeleted =
                    dataSource.deleteGalleryImage(it)
                when (resultGalleryImageDeleted) {
                    is DataResult.Success -> Log.i(
                        "RepositoryImpl",
                        "deleteGalleryImages() - galleryImage " +
                                "-> ${resultGalleryImageDeleted.data}"
                    )
                    is DataResult.Error ->
                        return getRepositoryErrorFromDataError(
                            resultGalleryImageDeleted.error
                        )
                }
            }
        }
    }
    // Reached when every image was either kept or deleted without error; an empty list also ends
    // here with true if the batch call succeeded.
    return RepositoryResult.Success(true)
}
