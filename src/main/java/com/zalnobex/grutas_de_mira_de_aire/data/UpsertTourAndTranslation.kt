/*
 * Saves one tour for a language by upserting the tour row first, then its single translation, with
 * each data error converted to a repository error.
 */
package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.Tour
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel

internal suspend fun RepositoryImpl.saveTour(tour: Tour, languageId: Long): RepositoryResult<Boolean> {
    val tourModel = tour.asDataModel(languageId)
    val translationsModel = tourModel.translations.first()

    dataSource.upsertTour(tourModel).also {
        if (it is DataResult.Success) {
            Log.i("RepositoryImpl", "saveTour() - tour -> ${it.data}")
        } else if (it is DataResult.Error) {
            // Because also is inline, this return leaves saveTour at once, so the translation
            // upsert is skipped.
            return getRepositoryErrorFromDataError(it.error)
        }
    }

    // A failure here leaves the tour upserted above in place.
    return dataSource.upsertTourTranslation(translationsModel).let {
        when(it) {
            is DataResult.Success -> {
                Log.i("RepositoryImpl", "saveTour() - tour translation -> ${it.data}")
                RepositoryResult.Success(true)
            }
            is DataResult.Error -> getRepositoryErrorFromDataError(it.error)
        }
    }
}
