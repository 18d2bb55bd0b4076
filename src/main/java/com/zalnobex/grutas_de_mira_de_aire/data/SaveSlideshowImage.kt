/*
 * Saves a slideshow image under a language in two steps: the mapped image is upserted first, then
 * its first translation. A DataResult error from either step stops the sequence and is returned as
 * a repository error.
 */
package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.SlideshowImage
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel

internal suspend fun RepositoryImpl.saveSlideshowImage(
    slideshowImage: SlideshowImage,
    languageId: Long
): RepositoryResult<Boolean> {
    val dataSlideshowImage = slideshowImage.asDataModel(
        languageId = languageId
    )
    // first() throws if the mapping produced no translations, and it does so before any write
    // happens; any further translations are not saved.
    val dataSlideshowImageTranslation = dataSlideshowImage.translations.first()

    when (
        val slideshowImageResult = dataSource.upsertSlideshowImage(dataSlideshowImage)
    ) {
        is DataResult.Success -> {
            Log.i("RepositoryImpl", "saveSlideshowImage() - slideshowImage -> ${slideshowImageResult.data}")
        }

        is DataResult.Error -> return getRepositoryErrorFromDataError(slideshowImageResult.error)
    }

    return when (
        val slideshowImageTranslationResult = dataSource.upsertSlideshowImageTranslation(
            dataSlideshowImageTranslation
        )
    ) {
        is DataResult.Success -> {
            Log.i("RepositoryImpl", "saveSlideshowImage() - slideshowImage translation -> ${slideshowImageTranslationResult.data}")
            // True is reached only when both the image upsert and the translation upsert have
            // succeeded.
            RepositoryResult.Success(data = true)
        }

        is DataResult.Error -> getRepositoryErrorFromDataError(slideshowImageTranslationResult.error)
    }
}
