package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asDataModel
import com.zalnobex.data_source.model.Item
import com.zalnobex.local_data_source.LocalDataSource
import com.zalnobex.local_data_source.LocalResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

// Suspend overrides that fetch items and their translations from the local source and map the
// results to data models.
class DataSourceImpl private constructor(
    private val localDataSource: LocalDataSource,
    private val ioDispatcher: CoroutineDispatcher
) : DataSource {

    override suspend fun getItemById(id: Long): DataResult<Item> {
        // The local call and the mapping both run on ioDispatcher, so callers may suspend from any
        // dispatcher without blocking their own thread.
        return withContext(ioDispatcher) {
            when (val res = localDataSource.getItemById(id)) {
                is LocalResult.Success -> {
                    return@withContext DataResult.Success(res.data.asDataModel())
                }
                is LocalResult.Error -> {
                    // Every local failure is turned into a DataResult here, so callers only handle
                    // DataResult and never see LocalResult.
                    return@withContext getDataResultErrorFromLocalError(res.localError)
                }
            }
        }
    }

    override suspend fun getItemsWithTranslations(): DataResult<List<Item>> {
        return withContext(ioDispatcher) {
            when (val res = localDataSource.getItemsWithTranslations()) {
                is LocalResult.Success -> {
                    // An empty local result becomes a successful empty list, not an error, unlike
                    // the single-item lookup by id.
                    return@withContext DataResult.Success(
                        res.data.map { (item, translations) ->
                            item.asDataModel().apply {
                                // Each entry splits into an item and its own translations, so no
                                // translation is attached to a different item. addAll appends to
                                // whatever translations the mapped item already holds.
                                this@apply.translations.addAll(translations.map { it.asDataModel() })
                            }
                        }
                    )
                }
                is LocalResult.Error -> {
                    return@withContext getDataResultErrorFromLocalError(res.localError)
                }
            }
        }
    }

    override suspend fun getItemsWithTranslationsBySectionId(sectionId: Long): DataResult<List<Item>> {
        return withContext(ioDispatcher) {
            when (val res = localDataSource.getItemsWithTranslationsBySectionId(sectionId)) {
                is LocalResult.Success -> {
                    return@withContext DataResult.Success(
                        res.data.map { (item, translations) ->
                            item.asDataModel().apply {
                                this@apply.translations.addAll(translations.map { it.asDataModel() })
                            }
                        }
                    )
                }
                is LocalResult.Error -> {
                    return@withContext getDataResultErrorFromLocalError(res.localError)
                }
            }
        }
    }

    override suspend fun getItemsWithTranslationsByLanguageId(languageId: Long): DataResult<List<Item>> {
        return withContext(ioDispatcher) {
            when (val res = localDataSource.getItemsWithTranslationsByLanguageId(languageId)) {
                is LocalResult.Success -> {
                    return@withContext DataResult.Success(
                        res.data.map { (item, translations) ->
                            item.asDataModel().apply {
                                this@apply.translations.addAll(translations.map { it.asDataModel() })
                            }
                        }
                    )
                }
                is LocalResult.Error -> {
                    return@withContext getDataResultErrorFromLocalError(res.localError)
                }
            }
        }
    }

    override suspend fun getItemsWithTranslationsBySectionIdAndLanguageId(
        sectionId: Long,
        languageId: Long
    ): DataResult<List<Item>> {
        return withContext(ioDispatcher) {
            // The section and language filters are passed straight through unchanged, and
            // filtering happens in the local source.
            when (val res = localDataSource.getItemsWithTranslationsBySectionIdAndLanguageId(sectionId, languageId)) {
                is LocalResult.Success -> {
                   return@withContext DataResult.Success(
                        res.data.map { (item, translations) ->
                            item.asDataModel().apply {
                                this@apply.translations.addAll(translations.map { it.asDataModel() })
                            }
                        }
                    )
                }
                is LocalResult.Error -> {
                    return@withContext getDataResultErrorFromLocalError(res.localError)
                }
            }
        }
    }

    override suspend fun getItemWithTranslationsById(id: Long): DataResult<Item> {
        return withContext(ioDispatcher) {
            when (val res = localDataSource.getItemWithTranslationsById(id)) {
                is LocalResult.Success -> {
                    val list = res.data.map { (item, translations) ->
                        item.asDataModel().apply {
                            // Translations are added to the mapped item inside apply, so each list
                            // entry yields its item with its translations already attached.
                            this@apply.translations.addAll(translations.map { it.asDataModel() })
                        }
                    }
                    // The local query returns a list even for a single id. An empty list is
                    // reported as LOADING_MODEL_ERROR rather than as success, and any entries
                    // after the first are dropped.
                    return@withContext if (list.isNotEmpty()) DataResult.Success(list[0]) else getDataResultErrorFromLocalError(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
                }
                is LocalResult.Error -> {
                    return@withContext getDataResultErrorFromLocalError(res.localError)
                }
            }
        }
    }

}
