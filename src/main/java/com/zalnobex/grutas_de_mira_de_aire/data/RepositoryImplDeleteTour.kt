/*
 * Deletes a tour's translation for one language, then deletes the tour record as well if the data
 * source can no longer load that tour with its translations. Data-source errors are turned into
 * repository errors through getRepositoryErrorFromDataError.
 */
package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.Tour
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel

internal suspend fun RepositoryImpl.runDeleteTour(tour: Tour, languageId: Long): RepositoryResult<Boolean> {
    val dataTour = tour.asDataModel(languageId)
    // first() throws NoSuchElementException if the mapped tour has no translations, and only that
    // first translation is deleted.
    val translation = dataTour.translations.first()

    val tourTranslationResult = dataSource.deleteTourTranslation(translation)
    // The translation goes first, so a failure here returns before the tour record is touched.
    when (tourTranslationResult) {
        is DataResult.Success -> {
            Log.i("RepositoryImpl", "deleteTour() - tour translation -> ${tourTranslationResult.data}")
        }
        is DataResult.Error -> return getRepositoryErrorFromDataError(tourTranslationResult.error)
    }

    // The tour itself is removed only when it can no longer be loaded with its translations
    when (val result = dataSource.getTourWithTranslationsById(dataTour.id)) {
        is DataResult.Success -> return RepositoryResult.Success(true)
        is DataResult.Error -> {
            // Any lookup error leads here, not only a missing tour; a successful lookup keeps the
            // tour and still returns true.
            return when (val result = dataSource.deleteTour(dataTour)) {
                is DataResult.Success -> {
                    Log.i("RepositoryImpl", "deleteTour() - tour -> ${result.data}")
                    RepositoryResult.Success(true)
                }
                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }
    }
}
