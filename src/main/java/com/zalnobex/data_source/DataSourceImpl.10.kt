package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asDataModel
import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Section
import com.zalnobex.data_source.model.SectionTranslation
import com.zalnobex.local_data_source.LocalDataSource
import com.zalnobex.local_data_source.LocalResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

// Section and section-translation operations: read from the local source, map the
// local results to data models and wrap them in data results.
class DataSourceImpl(
    private val localDataSource: LocalDataSource,
    private val ioDispatcher: CoroutineDispatcher
): DataSource {


    /**
     * Produces one Section per map key, in the map's iteration order. An empty map is still a
     * success with an empty list.
     */
    override suspend fun getSectionsWithTranslationsByTourIdAndLanguageId(
        tourId: Long,
        languageId: Long
    ): DataResult<List<Section>> {
        // Runs the local call and all model mapping on ioDispatcher. The caller suspends until
        // both are done.
        return withContext(ioDispatcher) {
            // This `when` is an expression, so it has to cover every LocalResult subtype. A new
            // subtype would need a branch here in every method.
            when(
                val result = localDataSource.getSectionsWithTranslationsByTourIdAndLanguageId(
                    tourId, languageId)
            ) {
                is LocalResult.Success -> {
                    DataResult.Success(
                        result.data.map {
                            val section = it.key.asDataModel()
                            // The translations are appended to the mutable list on the mapped
                            // section. Whatever asDataModel already put there stays in front of
                            // them.
                            section.translations.addAll(it.value.map { it.asDataModel() })
                            section
                        }
                    )
                }
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }
    }

    /**
     * Returns an error rather than a success with no section when nothing matches the id.
     */
    override suspend fun getSectionWithTranslationsById(id: Long): DataResult<Section> {
        return withContext(ioDispatcher) {
            when(
                val result = localDataSource.getSectionWithTranslationsById(id)
            ) {
                is LocalResult.Success -> {
                    // The local result is a map from each section to its translations. An empty
                    // map is turned into LOADING_MODEL_ERROR below, so callers never get a success
                    // without a section.
                    val list = result.data.map {
                        val section = it.key.asDataModel()
                        section.translations.addAll(it.value.map { it.asDataModel() })
                        section
                    }
                    if (list.isNotEmpty()) {
                        // Only the first entry the map yields is returned. Any further entries are
                        // mapped but then discarded.
                        DataResult.Success(list[0])
                    }
                    else {
                        getDataResultErrorFromLocalError(
                            LocalDataSource.LocalError.LOADING_MODEL_ERROR)
                    }
                }
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }
    }

    /**
     * Is expected to hold at most the translation for languageId. The list filled in is whatever
     * the local source returned for the pair.
     */
    override suspend fun getSectionWithTranslationBySectionIdAndLanguageId(
        id: Long,
        languageId: Long
    ): DataResult<Section> {
        return withContext(ioDispatcher) {
            when(
                val result = localDataSource.getSectionWithTranslationBySectionIdAndLanguageId(
                    id, languageId
                )
            ) {
                is LocalResult.Success -> {
                    // Same shape as the lookup by id: each map key becomes a Section carrying its
                    // mapped translations, and an empty map becomes an error even though the local
                    // call succeeded.
                    val list = result.data.map {
                        val section = it.key.asDataModel()
                        section.translations.addAll(it.value.map { it.asDataModel() })
                        section
                    }
                    if (list.isNotEmpty()) {
                        DataResult.Success(list[0])
                    }
                    else {
                        getDataResultErrorFromLocalError(
                            LocalDataSource.LocalError.LOADING_MODEL_ERROR)
                    }
                }
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }
    }

    /**
     * Each translation is converted to its local model before the call. The returned ids are
     * passed through without being changed or checked.
     */
    override suspend fun insertSectionTranslations(
        sectionTranslations: List<SectionTranslation>
    ): DataResult<List<Long>> {
        return withContext(ioDispatcher) {
            when(
                val result = localDataSource.insertSectionTranslations(
                    sectionTranslations.map { it.asLocalModel() })
            ) {
                is LocalResult.Success -> DataResult.Success(result.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }
    }

    override suspend fun insertSectionTranslation(
        sectionTranslation: SectionTranslation
    ): DataResult<Long> {
        return withContext(ioDispatcher) {
            when(
                val result = localDataSource.insertSectionTranslation(
                    sectionTranslation.asLocalModel())
            ) {
                is LocalResult.Success -> DataResult.Success(result.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }
    }

    /**
     * The Int from the local source is passed through as is. Zero is still a success.
     */
    override suspend fun updateSectionTranslations(
        sectionTranslations: List<SectionTranslation>
    ): DataResult<Int> {
        return withContext(ioDispatcher) {
            when(
                val result = localDataSource.updateSectionTranslations(
                    sectionTranslations.map { it.asLocalModel() })
            ) {
                is LocalResult.Success -> DataResult.Success(result.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }
    }

    override suspend fun updateSectionTranslation(
        sectionTranslation: SectionTranslation
    ): DataResult<Int> {
        return withContext(ioDispatcher) {
            when(
                val result = localDataSource.updateSectionTranslation(
                    sectionTranslation.asLocalModel())
            ) {
                is LocalResult.Success -> DataResult.Success(result.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }
    }

    /**
     * Returns ids just as the insert does. Only the local source decides whether a row is inserted
     * or replaced.
     */
    override suspend fun upsertSectionTranslations(
        sectionTranslations: List<SectionTranslation>
    ): DataResult<List<Long>> {
        return withContext(ioDispatcher) {
            when(
                val result = localDataSource.upsertSectionTranslations(
                    sectionTranslations.map { it.asLocalModel() })
            ) {
                is LocalResult.Success -> DataResult.Success(result.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }
    }

    override suspend fun upsertSectionTranslation(
        sectionTranslation: SectionTranslation
    ): DataResult<Long> {
        return withContext(ioDispatcher) {
            when(
                val result = localDataSource.upsertSectionTranslation(
                    sectionTranslation.asLocalModel())
            ) {
                is LocalResult.Success -> DataResult.Success(result.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }
    }

    override suspend fun deleteSectionTranslations(
        sectionTranslations: List<SectionTranslation>
    ): DataResult<Int> {
        return withContext(ioDispatcher) {
            when(
                val result = localDataSource.deleteSectionTranslations(
                    sectionTranslations.map { it.asLocalModel() })
            ) {
                is LocalResult.Success -> DataResult.Success(result.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }
    }

    /**
     * Removes every translation of the section in one call. No section model is needed.
     */
    override suspend fun deleteSectionTranslationsBySectionId(sectionId: Long): DataResult<Int> {
        return withContext(ioDispatcher) {
            when(val result = localDataSource.deleteSectionTranslationsBySectionId(sectionId)) {
                is LocalResult.Success -> DataResult.Success(result.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }
    }

    override suspend fun deleteSectionTranslation(
        sectionTranslation: SectionTranslation
    ): DataResult<Int> {
        return withContext(ioDispatcher) {
            when(
                val result = localDataSource.deleteSectionTranslation(
                    sectionTranslation.asLocalModel())
            ) {
                is LocalResult.Success -> DataResult.Success(result.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }
    }

    /**
     * Deletes by key pair, so no local model is built.
     */
    override suspend fun deleteSectionTranslationBySectionIdAndLanguageId(
        sectionId: Long,
        languageId: Long
    ): DataResult<Int> {
        return withContext(ioDispatcher) {
            when(
                val result = localDataSource.deleteSectionTranslationBySectionIdAndLanguageId(
                    sectionId, languageId)
            ) {
                is LocalResult.Success -> DataResult.Success(result.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }
    }


    companion object {
        @Volatile
        private var INSTANCE: DataSource? = null

    }
}
