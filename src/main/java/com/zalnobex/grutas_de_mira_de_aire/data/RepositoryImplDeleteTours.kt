/*
 * Deletes the translations of several tours for one language in a single data-source call, then
 * checks each tour in list order. A tour that can no longer be loaded with its translations is
 * deleted one at a time, and the first data-source error ends the run as a repository error.
 */
package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.Tour
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel

internal suspend fun RepositoryImpl.runDeleteTours(tours: List<Tour>, languageId: Long): RepositoryResult<Boolean> {
    val dataTours = tours.map { it.asDataModel(languageId) }
    // first() throws NoSuchElementException for any tour that maps with no translations.
    val tourTranslations = dataTours.map { it.translations.first() }

    // One batch call for all translations; if it fails, no tour record is checked or deleted.
    val tourTranslationsResult = dataSource.deleteTourTranslations(tourTranslations)
    when (tourTranslationsResult) {
        is DataResult.Success -> {
            Log.i("RepositoryImpl", "deleteTours() - tour translations -> ${tourTranslationsResult.data}")
        }
        is DataResult.Error -> return getRepositoryErrorFromDataError(tourTranslationsResult.error)
    }

    // Each tour is removed only when it can no longer be loaded with its translations
    dataTours.forEach { tour ->
        when (val result = dataSource.getTourWithTranslationsById(tour.id)) {
            is DataResult.Success -> {}
            is DataResult.Error -> {
                // On failure the function returns at once: earlier tours and all translations stay
                // deleted, and later tours are never checked.
                when (val deleteResult = dataSource.deleteTour(tour)) {
                    is DataResult.Success -> {
                        Log.i("RepositoryImpl", "deleteTours() - tour -> ${deleteResult.data}")
                    }
                    is DataResult.Error -> return getRepositoryErrorFromDataError(deleteResult.error)
                }
            }
        }
    }

    // True also when every lookup succeeded and so no tour record was deleted.
    return RepositoryResult.Success(true)
}
