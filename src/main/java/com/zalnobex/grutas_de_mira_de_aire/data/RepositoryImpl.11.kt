package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.data_source.DataSource
import com.zalnobex.domain.data.Repository
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.Item
import com.zalnobex.domain.model.Section
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDomainModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every public operation switches to the IO dispatcher and reports data-source failures as a
 * RepositoryResult error instead of throwing.
 */
class RepositoryImpl internal constructor(
    private val dataSource: DataSource,
) : Repository {

    companion object {
        @Volatile
        private var INSTANCE: Repository? = null
    }

    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    override suspend fun getSectionsByTourId(
        tourId: Long,
        languageId: Long
    ): RepositoryResult<List<Section>> = withContext(ioDispatcher) {

        when (val result =
            dataSource.getSectionsWithTranslationsByTourIdAndLanguageId(tourId, languageId)) {
            is DataResult.Success -> {
                // The requested language is passed to the mapper for every section, so the whole
                // list is built for one language.
                val sections = result.data.map { it.asDomainModel(languageId) }
                RepositoryResult.Success(sections)
            }

            is DataResult.Error -> {
                getRepositoryErrorFromDataError(result.error)
            }
        }
    }

    override suspend fun getSection(
        sectionId: Long,
        languageId: Long
    ): RepositoryResult<Section> = withContext(ioDispatcher) {

        when (val result =
            dataSource.getSectionWithTranslationBySectionIdAndLanguageId(sectionId, languageId)) {
            is DataResult.Success -> {
                RepositoryResult.Success(result.data.asDomainModel(languageId))
            }

            is DataResult.Error -> {
                getRepositoryErrorFromDataError(result.error)
            }
        }
    }

    override suspend fun saveItems(
        items: List<Item>,
        languageId: Long,
    ): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            // The work function receives this repository along with the items and language.
            return@withContext saveItemsWork(items, this@RepositoryImpl, languageId)
        }

    override suspend fun saveItem(
        item: Item,
        languageId: Long,
    ): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            return@withContext saveItemWork(item, languageId, this@RepositoryImpl)
        }

    override suspend fun deleteItems(
        items: List<Item>,
        languageId: Long,
    ): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            return@withContext deleteItemsWork(items, this@RepositoryImpl, languageId)
        }

    override suspend fun deleteItemsBySectionId(
        sectionId: Long,
        languageId: Long,
    ): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {

            val items = when (val itemsResult =
                dataSource.getItemsWithTranslationsBySectionIdAndLanguageId(sectionId, languageId)) {
                is DataResult.Success -> {
                    itemsResult.data
                }

                is DataResult.Error -> {
                    // A failed lookup returns before anything is deleted.
                    return@withContext getRepositoryErrorFromDataError(itemsResult.error)
                }
            }

            // Each item the lookup returns must carry at least one translation, because first()
            // throws on an empty list. Only that first translation of each item is deleted.
            val itemTranslations = items.map { it.translations.first() }

            when (val itemTranslationsResult =
                dataSource.deleteItemTranslations(itemTranslations)) {
                is DataResult.Success -> {
                    Log.i(
                        "RepositoryImpl",
                        "deleteItemsBySectionId() - item translations -> ${itemTranslationsResult.data}"
                    )
                }

                is DataResult.Error -> {
                    // The whole call fails if the translation delete fails, and no item row is
                    // touched.
                    return@withContext getRepositoryErrorFromDataError(itemTranslationsResult.error)
                }
            }


            // An item is deleted only when looking it up with its translations fails
            items.forEach { item ->

                when (dataSource.getItemWithTranslationsById(item.id)) {
                    is DataResult.Success -> {
                        // This acts as continue: the item still resolves with translations, so it
                        // is kept and the loop moves to the next one.
                        return@forEach
                    }

                    is DataResult.Error -> {
                        when (val itemsResult = dataSource.deleteItem(item)) {
                            is DataResult.Success -> {
                                Log.i(
                                    "RepositoryImpl",
                                    "deleteItemsBySectionId() - item -> ${itemsResult.data}"
                                )
                            }

                            is DataResult.Error -> {
                                // Stops at the first failed delete. Translations removed above and
                                // items deleted earlier in the loop stay deleted.
                                return@withContext getRepositoryErrorFromDataError(itemsResult.error)
                            }
                        }
                    }
                }
            }

            // A section with no items still reaches here: the translation delete gets an empty
            // list and the loop does nothing.
            return@withContext RepositoryResult.Success(true)
        }

    override suspend fun deleteItem(
        item: Item,
        languageId: Long,
    ): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            return@withContext deleteItemWork(item, languageId, this@RepositoryImpl)
        }

    override suspend fun deleteItemById(
        itemId: Long,
        languageId: Long,
    ): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {

            when (val itemTranslationsResult =
                dataSource.deleteItemTranslationByItemIdAndLanguageId(itemId, languageId)) {
                is DataResult.Success -> {
                    Log.i(
                        "RepositoryImpl",
                        "deleteItemById() - item translation -> ${itemTranslationsResult.data}"
                    )
                }

                is DataResult.Error -> {
                    return@withContext getRepositoryErrorFromDataError(itemTranslationsResult.error)
                }
            }

            // Deleting this language's translation does not by itself remove the item. The item
            // row is deleted only when looking it up with its translations fails, and otherwise it
            // is kept and the call still succeeds.
            when (dataSource.getItemWithTranslationsById(itemId)) {
                is DataResult.Success -> {
                    return@withContext RepositoryResult.Success(true)
                }

                is DataResult.Error -> {
                    when (val itemsResult = dataSource.deleteItemById(itemId)) {
                        is DataResult.Success -> {
                            Log.i("RepositoryImpl", "deleteItemById() - item -> ${itemsResult.data}")
                            return@withContext RepositoryResult.Success(true)
                        }

                        is DataResult.Error -> {
                            return@withContext getRepositoryErrorFromDataError(itemsResult.error)
                        }
                    }
                }
            }

        }

}
