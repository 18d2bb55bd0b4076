package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.data_source.DataSource
import com.zalnobex.domain.data.Repository
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.Tour
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDomainModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Repository that saves, deletes and reads tours through the data source on the IO dispatcher.
class RepositoryImpl (
    val dataSource: DataSource,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : Repository {


    companion object {

        /**
         * Volatile so a thread on the fast path sees a fully built instance written by another
         * thread.
         */
        @Volatile
        private var instance: Repository? = null

        fun getInstance(dataSource: DataSource): Repository {
            // Double-checked locking: the fast path reads the volatile field without the lock.
            // Once an instance exists, later dataSource arguments are ignored.
            return instance ?: synchronized(this) {
                instance ?: RepositoryImpl(dataSource).also {
                    instance = it
                }
            }
        }
    }

    override suspend fun saveTours(tours: List<Tour>, languageId: Long): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            // saveToursInner takes the repository second, while saveTourInner takes it last; keep
            // argument order in mind when editing.
            saveToursInner(tours, this@RepositoryImpl, languageId)
        }

    override suspend fun saveTour(tour: Tour, languageId: Long): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            saveTourInner(tour, languageId, this@RepositoryImpl)
        }

    override suspend fun deleteTours(tours: List<Tour>, languageId: Long): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            deleteToursInner(tours, this@RepositoryImpl, languageId)
        }

    override suspend fun deleteToursByOrganizationId(organizationId: Long, languageId: Long): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            val toursResult = dataSource.getToursWithTranslationsByOrganizationIdAndLanguageId(organizationId, languageId)
            when(toursResult){
                is DataResult.Error -> {
                    return@withContext getRepositoryErrorFromDataError(toursResult.error)
                }
                is DataResult.Success -> {
                    val tours = toursResult.data
                    // Takes only the first translation of each tour and assumes the
                    // language-filtered query gives each tour at least one; a tour with none makes
                    // first() throw. An empty tour list still reaches deleteTourTranslations with
                    // an empty list and ends in success.
                    val translations = tours.map { tour -> tour.translations.first() }
                    val translationsResult = dataSource.deleteTourTranslations(translations)
                    when(translationsResult){
                        is DataResult.Error -> {
                            return@withContext getRepositoryErrorFromDataError(translationsResult.error)
                        }
                        is DataResult.Success -> {
                            Log.i("RepositoryImpl", "deleteToursByOrganizationId() - tour translations -> ${translationsResult.data}")

                            tours.forEach { tour ->
                                val tourResult = dataSource.getTourWithTranslationsById(tour.id)
                                when(tourResult) {
                                    is DataResult.Error -> {
                                        val tourResultDeleteTour = dataSource.deleteTour(tour)
                                        when(tourResultDeleteTour) {
                                            is DataResult.Error -> {
                                                // Stops at the first failed delete. Translations
                                                // removed earlier and tours deleted earlier in this
                                                // loop stay deleted, so the store can be left partly
                                                // cleared.
                                                return@withContext getRepositoryErrorFromDataError(tourResultDeleteTour.error)
                                            }
                                            is DataResult.Success -> {
                                                Log.i("RepositoryImpl", "deleteToursByOrganizationId() - tour -> ${tourResultDeleteTour.data}")
                                            }
                                        }
                                    }
                                    is DataResult.Success -> {

                                    }
                                }
                            }

                            return@withContext RepositoryResult.Success(true)
                        }
                    }

                }
            }
        }

    override suspend fun deleteTour(tour: Tour, languageId: Long): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            deleteTourInner(tour, languageId, this@RepositoryImpl)
        }

    override suspend fun deleteTourById(tourId: Long, languageId: Long): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            // The translation must be removed before the lookup below, or the tour would still
            // load and never be deleted.
            val translationResult =
                dataSource.deleteTourTranslationByTourIdAndLanguageId(tourId, languageId)
            when(translationResult) {
                is DataResult.Error -> {
                    return@withContext getRepositoryErrorFromDataError(translationResult.error)
                }
                is DataResult.Success -> {
                    Log.i("RepositoryImpl", "deleteTourById() - tour translation -> ${translationResult.data}")
                }
            }
            val tourResult = dataSource.getTourWithTranslationsById(tourId)
            when(tourResult) {
                is DataResult.Error -> {
                    val tourResultDeleteTour = dataSource.deleteTourById(tourId)
                    when(tourResultDeleteTour) {
                        is DataResult.Error -> {
                            return@withContext getRepositoryErrorFromDataError(tourResultDeleteTour.error)
                        }
                        is DataResult.Success -> {
                            Log.i("RepositoryImpl", "deleteTourById() - tour -> ${tourResultDeleteTour.data}")
                            return@withContext RepositoryResult.Success(true)
                        }
                    }
                }
                is DataResult.Success -> {
                    // The tour still loads, so only its translation for this language was removed;
                    // this still counts as success.
                    return@withContext RepositoryResult.Success(true)
                }
            }
        }

    override suspend fun getTours(languageId: Long): RepositoryResult<List<Tour>> =
        withContext(ioDispatcher) {
            when(val result = dataSource.getToursWithTranslationsByLanguageId(languageId)) {
                is DataResult.Error -> {
                    getRepositoryErrorFromDataError(result.error)
                }
                is DataResult.Success -> {
                    // Each tour is mapped with the requested languageId, so the domain model is
                    // built for that language.
                    val tours = result.data.map { tour -> tour.asDomainModel(languageId) }
                    RepositoryResult.Success(tours)
                }
            }
        }

    override suspend fun getToursByOrganizationId(organizationId: Long, languageId: Long): RepositoryResult<List<Tour>> =
        withContext(ioDispatcher) {
            when(val result = dataSource.getToursWithTranslationsByOrganizationIdAndLanguageId(organizationId, languageId)) {
                is DataResult.Error -> {
                    getRepositoryErrorFromDataError(result.error)
                }
                is DataResult.Success -> {
                    val tours = result.data.map { tour -> tour.asDomainModel(languageId) }
                    RepositoryResult.Success(tours)
                }
            }
        }

}
