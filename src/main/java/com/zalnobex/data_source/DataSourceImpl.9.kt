package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asDataModel
import com.zalnobex.data_source.model.Section
import com.zalnobex.local_data_source.LocalDataSource
import com.zalnobex.local_data_source.LocalResult
import com.zalnobex.local_data_source.model.Section as LocalSection
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Adapts local-layer results to data-layer results, running every lookup on ioDispatcher.
 */
class DataSourceImpl (

    private val localDataSource: LocalDataSource,

    private val ioDispatcher: CoroutineDispatcher,

) : DataSource {

    companion object {
        /**
         * Volatile so a thread reading INSTANCE outside the lock sees the instance another thread
         * published.
         */
        @Volatile
        private var INSTANCE: DataSource? = null

        fun getInstance(
            localDataSource: LocalDataSource,
            ioDispatcher: CoroutineDispatcher,
        ): DataSource =
            INSTANCE ?: synchronized(DataSourceImpl::class.java) {
                // Checked again under the lock so two threads racing past the first check still
                // build only one instance. Once set, later arguments are ignored and the first
                // call's dependencies stay in use.
                INSTANCE ?: DataSourceImpl(localDataSource, ioDispatcher)
                    .also { INSTANCE = it }
            }
    }

    /**
     * The local call runs on ioDispatcher, not the caller's context. Local errors come back as a
     * DataResult error rather than being thrown.
     */
    override suspend fun getSections(): DataResult<List<Section>> =
        withContext(ioDispatcher) {
            when (val response: LocalResult<List<LocalSection>> = localDataSource.getSections()) {
                is LocalResult.Success -> DataResult.Success(
                    data =  response.data.map { it.asDataModel() }
                )
                is LocalResult.Error -> response.localError.getDataResultErrorFromLocalError()
            }
        }

    override suspend fun getSectionsByTourId(tourId: Long): DataResult<List<Section>> =
        withContext(ioDispatcher) {
            when (
                val response: LocalResult<List<LocalSection>> = localDataSource
                    .getSectionsByTourId(tourId)
            ) {
                is LocalResult.Success -> DataResult.Success(
                    data =  response.data.map { it.asDataModel() }
                )
                is LocalResult.Error -> response.localError.getDataResultErrorFromLocalError()
            }
        }

    override suspend fun getSectionById(id: Long): DataResult<Section> =
        withContext(ioDispatcher) {
            when (val response = localDataSource.getSectionById(id)) {
                is LocalResult.Success -> DataResult.Success(data = response.data.asDataModel())
                is LocalResult.Error -> response.localError.getDataResultErrorFromLocalError()
            }
        }

    override suspend fun getSectionsWithTranslations(): DataResult<List<Section>> =
        withContext(ioDispatcher) {
            when (
                val response = localDataSource.getSectionsWithTranslations()
            ) {
                // Each map entry pairs a local section (key) with its translations (value)
                is LocalResult.Success -> DataResult.Success(
                    data =  response.data.map { localSectionWithTranslation ->
                        val translations = localSectionWithTranslation
                            .value
                            .map { it.asDataModel() }
                        // The key is mapped first and its translations are then appended to that
                        // section, so each returned section carries the translations of its own
                        // entry. An empty value list adds nothing.
                        val dSection: Section = localSectionWithTranslation.key.asDataModel()
                        dSection.translations.addAll(translations)

                        dSection
                    }
                )
                is LocalResult.Error -> response.localError.getDataResultErrorFromLocalError()
            }
        }

    override suspend fun getSectionsWithTranslationsByTourId(tourId: Long): DataResult<List<Section>> =
        withContext(ioDispatcher) {
            when (
                val response = localDataSource.getSectionsWithTranslationsByTourId(tourId)
            ) {
                is LocalResult.Success -> DataResult.Success(
                    data =  response.data.map { localSectionWithTranslation ->
                        val translations = localSectionWithTranslation
                            .value
                            .map { it.asDataModel() }
                        // Same pairing as the unfiltered variant: each entry's key becomes the
                        // section and its value list fills that section's translations.
                        val dSection: Section = localSectionWithTranslation.key.asDataModel()
                        dSection.translations.addAll(translations)

                        dSection
                    }
                )
                is LocalResult.Error -> response.localError.getDataResultErrorFromLocalError()
            }
        }

    override suspend fun getSectionsWithTranslationsByLanguageId(languageId: Long): DataResult<List<Section>> =
        withContext(ioDispatcher) {
            when (
                val response = localDataSource.getSectionsWithTranslationsByLanguageId(languageId)
            ) {
                is LocalResult.Success -> DataResult.Success(
                    data =  response.data.map { localSectionWithTranslation ->
                        val translations = localSectionWithTranslation
                            .value
                            .map { it.asDataModel() }
                        // Same pairing as above, with the selection by languageId left to the
                        // local source.
                        val dSection: Section = localSectionWithTranslation.key.asDataModel()
                        dSection.translations.addAll(translations)

                        dSection
                    }
                )
                is LocalResult.Error -> response.localError.getDataResultErrorFromLocalError()
            }
        }

}
