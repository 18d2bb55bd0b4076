/*
 * Saves all tours for one language in one upsert call, then the first translation of each in a
 * second call. It returns Success(true) only when both calls succeed.
 */
package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.Tour
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel

internal suspend fun RepositoryImpl.saveTours(tours: List<Tour>, languageId: Long): RepositoryResult<Boolean> {
    val toursModels = tours.map { it.asDataModel(languageId) }
    val translationsModels = toursModels.map { it.translations.first() }

    // An error returns from saveTours at once, so translations are written only after the tour
    // batch reports success.
    dataSource.upsertTours(toursModels).also {
        if (it is DataResult.Success) {
            Log.i("RepositoryImpl", "saveTours() - tours -> ${it.data}")
        } else if (it is DataResult.Error) {
            return getRepositoryErrorFromDataError(it.error)
        }
    }

    return dataSource.upsertTourTranslations(translationsModels).let {
        when(it) {
            is DataResult.Success -> {
                Log.i("RepositoryImpl", "saveTours() - tour translations -> ${it.data}")
                RepositoryResult.Success(true)
            }
            is DataResult.Error -> getRepositoryErrorFromDataError(it.error)
        }
    }
}
