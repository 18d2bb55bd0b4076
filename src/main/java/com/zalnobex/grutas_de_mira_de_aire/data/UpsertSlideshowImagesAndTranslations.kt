/*
 * Maps domain slideshow images to data models tagged with one language, then upserts them and
 * their translations through dataSource in two steps. The image upsert must succeed before
 * translations are written. Any error is turned into a repository error by
 * getRepositoryErrorFromDataError, and success yields RepositoryResult.Success(true).
 */
package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.SlideshowImage
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel

internal suspend fun RepositoryImpl.saveSlideshowImages(slideshowImages: List<SlideshowImage>, languageId: Long): RepositoryResult<Boolean> {
    val slideshowImagesModels = slideshowImages.map { it.asDataModel(languageId) }
    // Takes only the first translation of each model; first() throws NoSuchElementException if a
    // model has none.
    val translationsModels = slideshowImagesModels.map { it.translations.first() }

    dataSource.upsertSlideshowImages(slideshowImagesModels).also {
        if (it is DataResult.Success) {
            Log.i("RepositoryImpl", "saveSlideshowImages() - slideshowImages -> ${it.data}")
        } else if (it is DataResult.Error) {
            return getRepositoryErrorFromDataError(it.error)
        }
    }

    return dataSource.upsertSlideshowImageTranslations(translationsModels).let {
        when(it) {
            is DataResult.Success -> {
                Log.i("RepositoryImpl", "saveSlideshowImages() - slideshowImage translations -> ${it.data}")
                RepositoryResult.Success(true)
            }
            is DataResult.Error -> getRepositoryErrorFromDataError(it.error)
        }
    }
}
