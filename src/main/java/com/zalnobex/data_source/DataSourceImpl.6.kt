package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asDataModel
import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Museum
import com.zalnobex.data_source.model.MuseumTranslation
import com.zalnobex.data_source.model.OrganizationTranslation
import com.zalnobex.data_source.model.Tour
import com.zalnobex.data_source.model.TourTranslation
import com.zalnobex.local_data_source.LocalDataSource
import com.zalnobex.local_data_source.LocalResult
import com.zalnobex.local_data_source.model.Tour as TourLocal
import com.zalnobex.local_data_source.model.TourTranslation as TourTranslationLocal
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Adapts LocalDataSource to the DataSource contract. It converts between local and data models and
 * turns LocalResult into DataResult. Every implemented call runs on ioDispatcher, so callers may
 * invoke it from any coroutine context.
 */
class DataSourceImpl internal constructor(
    private val localDataSource: LocalDataSource,
    private val ioDispatcher: CoroutineDispatcher
) : DataSource {

    override suspend fun getOrganizationTranslationByOrganizationIdAndLanguageId(
        organizationId: Long,
        languageId: Long
    ): DataResult<OrganizationTranslation> = withContext(ioDispatcher) {
        // Every local error goes through the same getDataResultErrorFromLocalError conversion, so
        // all methods report failures in one consistent way.
        when(val result = localDataSource.getOrganizationTranslationByOrganizationIdAndLanguageId(organizationId, languageId)) {
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            is LocalResult.Success -> DataResult.Success(result.data.asDataModel())
        }
    }

    override suspend fun getMuseums(): DataResult<List<Museum>> {
        TODO("Not yet implemented")
    }

    override suspend fun getMuseumTranslations(): DataResult<List<MuseumTranslation>> {
        TODO("Not yet implemented")
    }

    override suspend fun getMuseumsWithTranslations(): DataResult<List<Museum>> {
        TODO("Not yet implemented")
    }

    override suspend fun insertMuseums(museums: List<Museum>): DataResult<List<Long>> {
        TODO("Not yet implemented")
    }

    override suspend fun insertMuseum(museum: Museum): DataResult<Long> {
        TODO("Not yet implemented")
    }

    override suspend fun updateMuseums(museums: List<Museum>): DataResult<Int> {
        TODO("Not yet implemented")
    }

    override suspend fun updateMuseum(museum: Museum): DataResult<Int> {
        TODO("Not yet implemented")
    }

    override suspend fun upsertMuseums(museums: List<Museum>): DataResult<List<Long>> {
        TODO("Not yet implemented")
    }

    override suspend fun upsertMuseum(museum: Museum): DataResult<Long> {
        TODO("Not yet implemented")
    }

    override suspend fun deleteMuseums(museums: List<Museum>): DataResult<Int> {
        TODO("Not yet implemented")
    }

    override suspend fun deleteMuseum(museum: Museum): DataResult<Int> {
        TODO("Not yet implemented")
    }

    override suspend fun deleteMuseumById(id: Long): DataResult<Int> {
        TODO("Not yet implemented")
    }

    /**
     * The row ids from the local layer are returned unchanged. Their order follows what the local
     * source returns for the converted list.
     */
    override suspend fun insertTours(tours: List<Tour>): DataResult<List<Long>> = withContext(ioDispatcher) {
        when(val result = localDataSource.insertTours(tours.asLocalModel())) {
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            is LocalResult.Success -> DataResult.Success(result.data)
        }
    }

    override suspend fun insertTour(tour: Tour): DataResult<Long> = withContext(ioDispatcher) {
        when(val result = localDataSource.insertTour(tour.asLocalModel())) {
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            is LocalResult.Success -> DataResult.Success(result.data)
        }
    }

    /**
     * The returned Int is the local layer's count, passed through without change. An empty input
     * list is forwarded to the local source as is.
     */
    override suspend fun updateTours(tours: List<Tour>): DataResult<Int> = withContext(ioDispatcher) {
        when(val result = localDataSource.updateTours(tours.asLocalModel())) {
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            is LocalResult.Success -> DataResult.Success(result.data)
        }
    }

    override suspend fun updateTour(tour: Tour): DataResult<Int> = withContext(ioDispatcher) {
        when(val result = localDataSource.updateTour(tour.asLocalModel())) {
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            is LocalResult.Success -> DataResult.Success(result.data)
        }
    }

    override suspend fun upsertTours(tours: List<Tour>): DataResult<List<Long>> = withContext(ioDispatcher) {
        when(val result = localDataSource.upsertTours(tours.asLocalModel())) {
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            is LocalResult.Success -> DataResult.Success(result.data)
        }
    }

    override suspend fun upsertTour(tour: Tour): DataResult<Long> = withContext(ioDispatcher) {
        when(val result = localDataSource.upsertTour(tour.asLocalModel())) {
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            is LocalResult.Success -> DataResult.Success(result.data)
        }
    }

    override suspend fun deleteTours(tours: List<Tour>): DataResult<Int> = withContext(ioDispatcher) {
        when(val result = localDataSource.deleteTours(tours.asLocalModel())) {
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            is LocalResult.Success -> DataResult.Success(result.data)
        }
    }

    /**
     * This deletes by organization id alone, so no Tour models are built or converted.
     */
    override suspend fun deleteToursByOrganizationId(organizationId: Long): DataResult<Int> = withContext(ioDispatcher) {
        when (val result = localDataSource.deleteToursByOrganizationId(organizationId)) {
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            is LocalResult.Success -> DataResult.Success(result.data)
        }
    }

    override suspend fun deleteTour(tour: Tour): DataResult<Int> = withContext(ioDispatcher) {
        when(val result = localDataSource.deleteTour(tour.asLocalModel())) {
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            is LocalResult.Success -> DataResult.Success(result.data)
        }
    }

    override suspend fun deleteTourById(id: Long): DataResult<Int> = withContext(ioDispatcher) {
        when(val result = localDataSource.deleteTourById(id)) {
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            is LocalResult.Success -> DataResult.Success(result.data)
        }
    }

    /**
     * Each local tour is mapped on its own. Translations are not loaded here;
     * getToursWithTranslations does that.
     */
    override suspend fun getTours(): DataResult<List<Tour>> = withContext(ioDispatcher) {
        when(val result = localDataSource.getTours()) {
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            is LocalResult.Success -> DataResult.Success(
                result.data.map {
                    it.asDataModel()
                }
            )
        }
    }

    override suspend fun getToursByOrganizationId(organizationId: Long): DataResult<List<Tour>> = withContext(ioDispatcher) {
        when (val result = localDataSource.getToursByOrganizationId(organizationId)) {
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            is LocalResult.Success -> DataResult.Success(result.data.map { it.asDataModel() })
        }
    }

    /**
     * A missing tour is reported as whatever the local source returns; this method adds no
     * not-found handling of its own.
     */
    override suspend fun getTourById(id: Long): DataResult<Tour> = withContext(ioDispatcher) {
        when(val result = localDataSource.getTourById(id)) {
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            is LocalResult.Success -> DataResult.Success(result.data.asDataModel())
        }
    }

    /**
     * Each map entry becomes one Tour, and its translations are appended to that tour's own list.
     * The result keeps the map's iteration order, and a tour with an empty translation list keeps
     * an empty list.
     */
    override suspend fun getToursWithTranslations(): DataResult<List<Tour>> = withContext(ioDispatcher) {
        when(val result = localDataSource.getToursWithTranslations()) {
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            is LocalResult.Success -> DataResult.Success(
                result.data.entries.map { (tour: TourLocal, translations: List<TourTranslationLocal>) ->
                    tour.asDataModel().apply {
                        // The qualifier "this." is required because the lambda parameter is also
                        // named translations. Without it the call would add the list to itself
                        // instead of to the tour's list.
                        this.translations.addAll(
                            translations.map {
                                it.asDataModel()
                            }
                        )
                    }
                }
            )
        }
    }

    override suspend fun getToursByOrganizationIdWithTranslations(organizationId: Long): DataResult<List<Tour>> {
        TODO("Not yet implemented")
    }

    override suspend fun getTourByIdWithTranslations(tourId: Long): DataResult<Tour> {
        TODO("Not yet implemented")
    }

    override suspend fun getTranslationsByTourId(tourId: Long): DataResult<List<TourTranslation>> {
        TODO("Not yet implemented")
    }

    override suspend fun getTranslationsByTourIdAndLanguageId(tourId: Long, languageId: Long): DataResult<List<TourTranslation>> {
        TODO("Not yet implemented")
    }

    override suspend fun insertTourTranslations(translations: List<TourTranslation>): DataResult<List<Long>> {
        TODO("Not yet implemented")
    }

    override suspend fun deleteTourTranslations(translations: List<TourTranslation>): DataResult<Int> {
        TODO("Not yet implemented")
    }

    override suspend fun upsertTourTranslations(translations: List<TourTranslation>): DataResult<List<Long>> {
        TODO("Not yet implemented")
    }

    companion object {
        /**
         * Volatile so a thread reading INSTANCE sees the latest assignment, including the null
         * written by destroyInstance.
         */
        @Volatile
        private var INSTANCE: DataSource? = null

        /**
         * Synchronized so two threads cannot both see null and each build a separate instance.
         */
        @Synchronized
        fun getInstance(
            localDataSource: LocalDataSource,
            ioDispatcher: CoroutineDispatcher
        ): DataSource {
            // Once an instance exists, the arguments of later calls are ignored. A caller passing
            // a different LocalDataSource or dispatcher still gets the first instance.
            return INSTANCE ?: DataSourceImpl(
                localDataSource,
                ioDispatcher
            ).apply { INSTANCE = this }
        }

        /**
         * After this, the next getInstance call builds a new instance from its own arguments.
         * Callers still holding the old one keep using it.
         */
        internal fun destroyInstance() {
            INSTANCE = null
        }
    }
}
