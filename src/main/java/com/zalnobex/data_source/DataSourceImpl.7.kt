package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asDataModel
import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Tour
import com.zalnobex.data_source.model.TourTranslation
import com.zalnobex.local_data_source.LocalDataSource
import com.zalnobex.local_data_source.LocalResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Runs every local call on ioDispatcher, whatever dispatcher the caller is on. It converts models
 * in both directions and turns each LocalResult into a DataResult, so callers never see local
 * types.
 */
class DataSourceImpl(
  private val localDataSource: LocalDataSource,
  private val ioDispatcher: CoroutineDispatcher
) : DataSource {

  companion object {

    /**
     * For Singleton instantiation.
     */
    @Volatile
    private var INSTANCE: DataSource? = null
  }


  /**
   * The result list follows the iteration order of the local map. An empty map gives Success with
   * an empty list, not an error, unlike the single-tour lookups.
   */
  override suspend fun getToursWithTranslationsByOrganizationId(organizationId: Long): DataResult<List<Tour>> {
    return withContext(ioDispatcher) {
      when(val localResult = localDataSource.getToursWithTranslationsByOrganizationId(organizationId)) {
        is LocalResult.Success -> {
          val toursMap = localResult.data
          // Map each local tour and its translations to data models, attaching the translations to the tour
          val tours = toursMap.map { (localTour, localTourTranslations) ->
            val listTourTranslation = localTourTranslations.map { tourTranslation -> tourTranslation.asDataModel() }
            val tour = localTour.asDataModel()
            // Appends rather than replaces, so the mapped tour must expose a mutable translations
            // list. The translations keep the order the local source gave them.
            tour.translations.addAll(listTourTranslation)
            tour
          }
          DataResult.Success(tours)
        }
        is LocalResult.Error -> {
          // Every method sends local errors through this one mapping, so all of them report the
          // same set of error kinds.
          getDataResultErrorFromLocalError(localResult.localError)
        }
      }
    }
  }

  override suspend fun getToursWithTranslationsByLanguageId(languageId: Long): DataResult<List<Tour>> {
    return withContext(ioDispatcher) {
      when(val localResult = localDataSource.getToursWithTranslationsByLanguageId(languageId)) {
        is LocalResult.Success -> {
          val toursMap = localResult.data
          // Map each local tour and its translations to data models, attaching the translations to the tour
          val tours = toursMap.map { (localTour, localTourTranslations) ->
            val listTourTranslation = localTourTranslations.map { tourTranslation -> tourTranslation.asDataModel() }
            val tour = localTour.asDataModel()
            tour.translations.addAll(listTourTranslation)
            tour
          }
          DataResult.Success(tours)
        }
        is LocalResult.Error -> {
          getDataResultErrorFromLocalError(localResult.localError)
        }
      }
    }
  }

  override suspend fun getToursWithTranslationsByOrganizationIdAndLanguageId(organizationId: Long, languageId: Long): DataResult<List<Tour>> {
    return withContext(ioDispatcher) {
      when(val localResult = localDataSource.getToursWithTranslationsByOrganizationIdAndLanguageId(organizationId, languageId)) {
        is LocalResult.Success -> {
          val toursMap = localResult.data
          // Map each local tour and its translations to data models, attaching the translations to the tour
          val tours = toursMap.map { (localTour, localTourTranslations) ->
            val listTourTranslation = localTourTranslations.map { tourTranslation -> tourTranslation.asDataModel() }
            val tour = localTour.asDataModel()
            tour.translations.addAll(listTourTranslation)
            tour
          }
          DataResult.Success(tours)
        }
        is LocalResult.Error -> {
          getDataResultErrorFromLocalError(localResult.localError)
        }
      }
    }
  }

  override suspend fun getTourWithTranslationsById(id: Long): DataResult<Tour> {
    return withContext(ioDispatcher) {
      when (val localResult = localDataSource.getTourWithTranslationsById(id)) {
        is LocalResult.Success -> {
          val toursMap = localResult.data
          // Map each local tour and its translations to data models, attaching the translations to the tour
          val tours = toursMap.map { (localTour, localTourTranslations) ->
            val listTourTranslation = localTourTranslations.map { tourTranslation -> tourTranslation.asDataModel() }
            val tour = localTour.asDataModel()
            tour.translations.addAll(listTourTranslation)
            tour
          }
          // An id that matches nothing still succeeds locally with an empty map. Here it becomes
          // LOADING_MODEL_ERROR, so this method never returns Success without a tour.
          if (tours.isNotEmpty()) {
            // Only the first entry in the map's iteration order is returned. Any further entries
            // are dropped without an error.
            DataResult.Success(tours[0])
          } else {
            getDataResultErrorFromLocalError(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
          }
        }
        is LocalResult.Error -> {
          getDataResultErrorFromLocalError(localResult.localError)
        }
      }
    }
  }

  override suspend fun getTourWithTranslationByTourIdAndLanguageId(id: Long, languageId: Long): DataResult<Tour> {
    return withContext(ioDispatcher) {
      when (val localResult = localDataSource.getTourWithTranslationByTourIdAndLanguageId(id, languageId)) {
        is LocalResult.Success -> {
          val toursMap = localResult.data
          // Map each local tour and its translations to data models, attaching the translations to the tour
          val tours = toursMap.map { (localTour, localTourTranslations) ->
            val listTourTranslation = localTourTranslations.map { tourTranslation -> tourTranslation.asDataModel() }
            val tour = localTour.asDataModel()
            tour.translations.addAll(listTourTranslation)
            tour
          }
          // As with the id lookup, an empty match becomes LOADING_MODEL_ERROR and only the first
          // tour is kept. The attached translations are whatever the local source returned for
          // languageId; they are not filtered again here.
          if (tours.isNotEmpty()) {
            DataResult.Success(tours[0])
          } else {
            getDataResultErrorFromLocalError(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
          }
        }
        is LocalResult.Error -> {
          getDataResultErrorFromLocalError(localResult.localError)
        }
      }
    }
  }

  /**
   * The ids from the local source are passed on unchanged, in the order it returned them. An empty
   * input list is still sent to the local source.
   */
  override suspend fun insertTourTranslations(tourTranslations: List<TourTranslation>): DataResult<List<Long>> {
    return withContext(ioDispatcher) {
      when (val localResult = localDataSource.insertTourTranslations(tourTranslations.map { it.asLocalModel() })) {
        is LocalResult.Success -> {
          DataResult.Success(localResult.data)
        }
        is LocalResult.Error -> {
          getDataResultErrorFromLocalError(localResult.localError)
        }
      }
    }
  }

  override suspend fun insertTourTranslation(tourTranslation: TourTranslation): DataResult<Long> {
    return withContext(ioDispatcher) {
      when (val localResult = localDataSource.insertTourTranslation(tourTranslation.asLocalModel())) {
        is LocalResult.Success -> {
          DataResult.Success(localResult.data)
        }
        is LocalResult.Error -> {
          getDataResultErrorFromLocalError(localResult.localError)
        }
      }
    }
  }

  /**
   * The Int is the count reported by the local source, passed on as is. A count of zero is still a
   * Success.
   */
  override suspend fun updateTourTranslations(tourTranslations: List<TourTranslation>): DataResult<Int> {
    return withContext(ioDispatcher) {
      when (val localResult = localDataSource.updateTourTranslations(tourTranslations.map { it.asLocalModel() })) {
        is LocalResult.Success -> {
          DataResult.Success(localResult.data)
        }
        is LocalResult.Error -> {
          getDataResultErrorFromLocalError(localResult.localError)
        }
      }
    }
  }

  override suspend fun updateTourTranslation(tourTranslation: TourTranslation): DataResult<Int> {
    return withContext(ioDispatcher) {
      when (val localResult = localDataSource.updateTourTranslation(tourTranslation.asLocalModel())) {
        is LocalResult.Success -> {
          DataResult.Success(localResult.data)
        }
        is LocalResult.Error -> {
          getDataResultErrorFromLocalError(localResult.localError)
        }
      }
    }
  }

  /**
   * Ids are passed on unchanged from the local source. Whether a row was inserted or replaced is
   * decided there, not here.
   */
  override suspend fun upsertTourTranslations(tourTranslations: List<TourTranslation>): DataResult<List<Long>> {
    return withContext(ioDispatcher) {
      when (val localResult = localDataSource.upsertTourTranslations(tourTranslations.map { it.asLocalModel() })) {
        is LocalResult.Success -> {
          DataResult.Success(localResult.data)
        }
        is LocalResult.Error -> {
          getDataResultErrorFromLocalError(localResult.localError)
        }
      }
    }
  }

  override suspend fun upsertTourTranslation(tourTranslation: TourTranslation): DataResult<Long> {
    return withContext(ioDispatcher) {
      when (val localResult = localDataSource.upsertTourTranslation(tourTranslation.asLocalModel())) {
        is LocalResult.Success -> {
          DataResult.Success(localResult.data)
        }
        is LocalResult.Error -> {
          getDataResultErrorFromLocalError(localResult.localError)
        }
      }
    }
  }

  /**
   * A count of zero, for example when no row matched, is still reported as Success.
   */
  override suspend fun deleteTourTranslations(tourTranslations: List<TourTranslation>): DataResult<Int> {
    return withContext(ioDispatcher) {
      when (val localResult = localDataSource.deleteTourTranslations(tourTranslations.map { it.asLocalModel() })) {
        is LocalResult.Success -> {
          DataResult.Success(localResult.data)
        }
        is LocalResult.Error -> {
          getDataResultErrorFromLocalError(localResult.localError)
        }
      }
    }
  }

}
