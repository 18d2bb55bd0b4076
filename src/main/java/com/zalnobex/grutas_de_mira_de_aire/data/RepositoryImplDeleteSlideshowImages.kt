/*
 * Batch version of slideshow-image deletion. It removes one language's translation from every
 * image in a single call, then checks each image and deletes those left with no translations.
 * Images are handled one at a time after the shared translation delete, and the first failed image
 * deletion ends the loop with its converted error. Success(true) is returned only when each image
 * was either kept or deleted.
 */
package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.SlideshowImage
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel

class RepositoryImplDeleteSlideshowImages(
    private val slideshowImages: List<SlideshowImage>,
    private val languageId: Long,
    private val repository: RepositoryImpl
) {

    /**
     * Each mapped image must carry at least one translation, because first() throws on an empty
     * list. An empty input list still triggers the batch translation delete, and then returns
     * Success(true) if that call succeeds.
     */
    suspend operator fun invoke(): RepositoryResult<Boolean> {

        // map the slideshow images to the data model
        val slideshowImagesDataModel = slideshowImages.map { it.asDataModel(languageId) }

        // delete the translations
        when (
            val result = repository.dataSource.deleteSlideshowImageTranslations(
                slideshowImagesDataModel.map { it.translations.first() }
            )
        ) {
            is DataResult.Success -> {
                Log.i("RepositoryImpl", "deleteSlideshowImage() - slideshowImage translations -> ${result.data}")
            }
            is DataResult.Error -> {
                // A failure here returns before any image is checked or deleted.
                return repository.getRepositoryErrorFromDataError(result.error)
            }
        }

        // check if each image has more translations
        for (slideshowImage in slideshowImagesDataModel) {
            // As in the single-image case, any lookup Error is read as no translations left, so
            // that image's row is deleted.
            when (
                val result = repository.dataSource.getSlideshowImageWithTranslationsById(
                    id = slideshowImage.id
                )
            ) {
                // the image has more translations
                is DataResult.Success -> {
                }
                // the image has no more translations
                is DataResult.Error -> {
                    // delete the slideshow image
                    when (
                        val deleteResult = repository.dataSource.deleteSlideshowImage(
                            slideshowImage = slideshowImage
                        )
                    ) {
                        is DataResult.Success -> {
                            Log.i("RepositoryImpl", "deleteSlideshowImages() - slideshowImage -> ${deleteResult.data}")
                        }
                        is DataResult.Error -> {
                            // Translations and images deleted earlier in this call are not
                            // restored before returning.
                            return repository.getRepositoryErrorFromDataError(deleteResult.error)
                        }
                    }
                }
            }
        }

        // Reached only after every image was either kept or successfully deleted.
        return RepositoryResult.Success(true)

    }

}
