/*
 * Deletes a gallery image's translation for one language, then deletes the image itself once it
 * has no translations left. The domain image is mapped with languageId, and the translation to
 * remove is taken from the mapped entity. That deletion must succeed before the image is looked up
 * again. A failure at either delete returns the mapped repository error at once.
 */
package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.GalleryImage
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel

suspend fun RepositoryImpl.deleteGalleryImage(
    galleryImage: GalleryImage,
    languageId: Long
): RepositoryResult<Boolean> {
    val galleryImageEntity = galleryImage.asDataModel(languageId)
    // first() throws NoSuchElementException if the mapped entity has no translations.
    val translationEntity = galleryImageEntity
        .translations
        .first()
    val resultTranslationDeleted =
        dataSource.deleteGalleryImageTranslation(translationEntity)
    when (resultTranslationDeleted) {
        is DataResult.Success -> {
            Log.i(
                "RepositoryImpl",
                "deleteGalleryImage() - galleryImage translation " +
                        "-> ${resultTranslationDeleted.data}"
            )
        }
        is DataResult.Error ->
            return getRepositoryErrorFromDataError(
                resultTranslationDeleted.error
            )
    }
    // The image itself is removed only when no translation is left for it
    val resultGetGalleryImageTranslations =
        dataSource.getGalleryImageWithTranslationsById(galleryImageEntity.id)
    // The lookup's outcome picks the branch: Success keeps the image and returns true, while any
    // Error, whatever its cause, leads to deleting the image row.
    when (resultGetGalleryImageTranslations) {
        is DataResult.Success -> return RepositoryResult.Success(true)
        is DataResult.Error -> {
            val resultGalleryImageDeleted =
                dataSource.deleteGalleryImage(galleryImageEntity)
            return when (resultGalleryImageDeleted) {
                is DataResult.Success -> {
                    Log.i(
                        "RepositoryImpl",
                        "deleteGalleryImage() - galleryImage " +
                                "-> ${resultGalleryImageDeleted.data}"
                    )
                    RepositoryResult.Success(true)
                }
                is DataResult.Error -> getRepositoryErrorFromDataError(
                    resultGalleryImageDeleted.error
                )
            }
        }
    }
}
