package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.data_source.DataSource
import com.zalnobex.domain.data.Repository
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.Section
import com.zalnobex.domain.model.Tour
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDomainModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Repository whose suspending data accessors for tours and sections run their work
 * on the IO dispatcher and map data-source results to domain results.
 */
class RepositoryImpl private constructor(
    internal val dataSource: DataSource,
    private val ioDispatcher: CoroutineDispatcher
) : Repository {

    override suspend fun getTour(tourId: Long, languageId: Long): RepositoryResult<Tour> =
        withContext(ioDispatcher) {
            // Data-source errors are converted through getRepositoryErrorFromDataError, the same
            // as in the other accessors.
            when (val dataResult =
                dataSource.getTourWithTranslationByTourIdAndLanguageId(tourId, languageId)) {
                is DataResult.Success -> {
                    // The domain model is built for the requested language only.
                    RepositoryResult.Success(data = dataResult.data.asDomainModel(languageId))
                }

                is DataResult.Error -> getRepositoryErrorFromDataError(dataResult.error)
            }
        }

    override suspend fun saveSections(
        sections: List<Section>,
        languageId: Long
    ): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            // The block receives this repository, and dataSource is internal so helpers in this
            // module can reach it.
            saveSectionsBlock(sections, this@RepositoryImpl, languageId)
        }

    override suspend fun saveSection(
        section: Section,
        languageId: Long
    ): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            saveSectionBlock(section, languageId, this@RepositoryImpl)
        }

    override suspend fun deleteSections(
        sections: List<Section>,
        languageId: Long
    ): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            deleteSectionsBlock(sections, this@RepositoryImpl, languageId)
        }

    override suspend fun deleteSectionsByTourId(
        tourId: Long,
        languageId: Long
    ): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            // Assigned only in the success branch. The error branch returns, so the value is
            // always set before use.
            val sections: List<com.zalnobex.data_source.model.Section>

            when (val dataSourceSectionWithTranslationsResult =
                dataSource.getSectionsWithTranslationsByTourIdAndLanguageId(
                    tourId = tourId,
                    languageId = languageId
                )
            ) {
                is DataResult.Success -> {
                    sections = dataSourceSectionWithTranslationsResult.data
                }

                is DataResult.Error -> return@withContext getRepositoryErrorFromDataError(
                    dataSourceSectionWithTranslationsResult.error
                )
            }

            // Only the first translation of each section is deleted. A section whose translations
            // list is empty makes first() throw NoSuchElementException.
            val sectionTranslators = sections.map { sectionWithTranslations ->
                sectionWithTranslations.translations.first()
            }

            // Translations are deleted before any section so that the reload below reflects only
            // what remains after this deletion. With no matching sections, an empty list is still
            // passed here.
            when (val dataSourceSectionTranslationListBooleanResult =
                dataSource.deleteSectionTranslations(sectionTranslations = sectionTranslators)
            ) {
                is DataResult.Success -> Log.i(
                    "RepositoryImpl",
                    "deleteSectionsByTourId() - section translations -> ${dataSourceSectionTranslationListBooleanResult.data}"
                )

                is DataResult.Error -> return@withContext getRepositoryErrorFromDataError(
                    dataSourceSectionTranslationListBooleanResult.error
                )
            }

            // A section is only deleted once it can no longer be loaded with translations
            sections.forEach { sectionWithTranslations ->
                when (dataSource.getSectionWithTranslationsById(sectionWithTranslations.id)) {
                    is DataResult.Success -> {
                        // This label only ends the current lambda, so it works like continue and
                        // moves to the next section.
                        return@forEach
                    }

                    is DataResult.Error -> Unit
                }

                // The first failed delete returns its error at once. Sections deleted earlier in
                // the loop and all translations deleted above stay deleted.
                when (val dataSourceSectionBooleanResult =
                    dataSource.deleteSection(sectionWithTranslations)
                ) {
                    is DataResult.Success -> Log.i(
                        "RepositoryImpl",
                        "deleteSectionsByTourId() - section -> ${dataSourceSectionBooleanResult.data}"
                    )

                    is DataResult.Error -> return@withContext getRepositoryErrorFromDataError(
                        dataSourceSectionBooleanResult.error
                    )
                }
            }

            // True is also returned when the tour had no sections or every section was kept.
            return@withContext RepositoryResult.Success(data = true)
        }

    override suspend fun deleteSection(
        section: Section,
        languageId: Long
    ): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            deleteSectionBlock(section, languageId, this@RepositoryImpl)
        }

    override suspend fun deleteSectionById(
        sectionId: Long,
        languageId: Long
    ): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            // The translation in this language is removed first, so the existence check below can
            // only succeed if other translations remain.
            when (val dataSourceSectionTranslationBooleanResult =
                dataSource.deleteSectionTranslationBySectionIdAndLanguageId(
                    sectionId = sectionId,
                    languageId = languageId
                )
            ) {
                is DataResult.Success -> Log.i(
                    "RepositoryImpl",
                    "deleteSectionById() - section translation -> ${dataSourceSectionTranslationBooleanResult.data}"
                )

                is DataResult.Error -> return@withContext getRepositoryErrorFromDataError(
                    dataSourceSectionTranslationBooleanResult.error
                )
            }

            // The section still has translations in other languages, so it is kept
            when (dataSource.getSectionWithTranslationsById(sectionId = sectionId)) {
                is DataResult.Success -> return@withContext RepositoryResult.Success(data = true)
                is DataResult.Error -> Unit
            }

            // The boolean carried by the data result is only logged. Any success from the data
            // source becomes true.
            return@withContext when (val dataSourceSectionWithTranslationsResult =
                dataSource.deleteSectionById(sectionId = sectionId)) {
                is DataResult.Success -> {
                    Log.i(
                        "RepositoryImpl",
                        "deleteSectionById() - section -> ${dataSourceSectionWithTranslationsResult.data}"
                    )
                    RepositoryResult.Success(data = true)
                }

                is DataResult.Error -> {
                    getRepositoryErrorFromDataError(dataSourceSectionWithTranslationsResult.error)
                }
            }
        }

    override suspend fun getSections(languageId: Long):
            RepositoryResult<List<Section>> = withContext(ioDispatcher) {
        when (val sectionsDataSourceResult = dataSource.getSectionsWithTranslationsByLanguageId(
            languageId
        )) {
            is DataResult.Success -> {
                // Every section is mapped with the same language id it was queried by.
                val sectionList = sectionsDataSourceResult.data.map { sectionWithTranslations ->
                    sectionWithTranslations.asDomainModel(languageId = languageId)
                }

                RepositoryResult.Success(data = sectionList)
            }

            is DataResult.Error -> getRepositoryErrorFromDataError(sectionsDataSourceResult.error)
        }
    }
}
