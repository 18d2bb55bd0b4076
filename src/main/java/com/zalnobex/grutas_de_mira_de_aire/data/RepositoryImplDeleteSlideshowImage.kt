/*
 * Removes one language's translation of a slideshow image, and deletes the image itself once no
 * translations remain. invoke makes three data-source calls in order: delete the translation, look
 * the image up with its translations, then delete the image only if that lookup fails. An error
 * from the first or last call is converted by RepositoryImpl and returned. An error from the
 * lookup is not returned.
 */
package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.SlideshowImage
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel

class RepositoryImplDeleteSlideshowImage(
    private val slideshowImage: SlideshowImage,
    private val languageId: Long,
    private val repository: RepositoryImpl
) {

    /**
     * asDataModel(languageId) must yield at least one translation, since first() throws
     * NoSuchElementException on an empty list. Only that first translation is deleted.
     */
    suspend operator fun invoke(): RepositoryResult<Boolean> {

        // map the slideshow image to the data model
        val slideshowImageDataModel = slideshowImage.asDataModel(languageId)

        // delete the translation
        when (
            val result = repository.dataSource.deleteSlideshowImageTranslation(
                slideshowImageDataModel.translations.first()
            )
        ) {
            is DataResult.Success -> {
                Log.i("RepositoryImpl", "deleteSlideshowImage() - slideshowImage translation -> ${result.data}")
            }
            is DataResult.Error -> {
                // Returning here leaves the image row untouched.
                return repository.getRepositoryErrorFromDataError(result.error)
            }
        }

        // check if the image has more translations
        when (
            val result = repository.dataSource.getSlideshowImageWithTranslationsById(
                id = slideshowImageDataModel.id
            )
        ) {
            // the image has more translations
            is DataResult.Success -> {
                // A successful lookup means the image still has translations, so it is kept and
                // the call reports success. Any lookup Error, not only a missing result, falls
                // through to deleting the image below.
                return RepositoryResult.Success(true)
            }
            // the image has no more translations
            is DataResult.Error -> {
            }
        }

        // delete the slideshow image
        when (
            val result = repository.dataSource.deleteSlideshowImage(
                slideshowImage = slideshowImageDataModel
            )
        ) {
            is DataResult.Success -> {
                Log.i("RepositoryImpl", "deleteSlideshowImage() - slideshowImage -> ${result.data}")
                return RepositoryResult.Success(true)
            }
            is DataResult.Error -> {
                // The translation is already deleted at this point, so on this failure the image
                // row remains without it.
                return repository.getRepositoryErrorFromDataError(result.error)
            }
        }

    }

}
