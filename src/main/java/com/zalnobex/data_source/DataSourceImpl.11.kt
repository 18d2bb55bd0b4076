package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asDataModel
import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Item
import com.zalnobex.data_source.model.SectionTranslation
import com.zalnobex.local_data_source.LocalDataSource
import com.zalnobex.local_data_source.LocalResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

// Runs the section translation and item queries on the IO dispatcher and maps local results
// to data results.
class DataSourceImpl(
    private val localDataSource: LocalDataSource,
    private val ioDispatcher: CoroutineDispatcher
) : DataSource {
    companion object {
        /**
         * Volatile makes a write to instance visible to reads on every other thread without extra
         * locking.
         */
        @Volatile
        private var instance: DataSource? = null
    }

    override suspend fun getSectionTranslations(): DataResult<List<SectionTranslation>> =
        withContext(ioDispatcher) {
            // The when is the returned value, so it has to cover every LocalResult case. A new
            // case will not compile until it is handled here.
            return@withContext when (val result = localDataSource.getSectionTranslations()) {
                is LocalResult.Success -> {
                    // The mapping runs inside withContext, so converting each row also happens on
                    // the IO dispatcher and not on the caller's thread. An empty list maps to an
                    // empty list.
                    DataResult.Success(result.data.map { localModel -> localModel.asDataModel() })
                }

                is LocalResult.Error -> {
                    // Local errors are never rethrown. They go through the same conversion in
                    // every method, so callers only ever receive a DataResult.
                    getDataResultErrorFromLocalError(result.localError)
                }
            }
        }

    /**
     * Same flow as getSectionTranslations. The sectionId is passed on unchanged, with no check on
     * its range.
     */
    override suspend fun getSectionTranslationsBySectionId(sectionId: Long): DataResult<List<SectionTranslation>> =
        withContext(ioDispatcher) {
            return@withContext when (val result =
                localDataSource.getSectionTranslationsBySectionId(sectionId)) {
                is LocalResult.Success -> {
                    DataResult.Success(result.data.map { localModel -> localModel.asDataModel() })
                }

                is LocalResult.Error -> {
                    getDataResultErrorFromLocalError(result.localError)
                }
            }
        }

    /**
     * This returns a single translation. What happens when no row matches the pair is decided by
     * the local source, which reports it as Success or Error.
     */
    override suspend fun getSectionTranslationBySectionIdAndLanguageId(
        sectionId: Long,
        languageId: Long
    ): DataResult<SectionTranslation> = withContext(ioDispatcher) {
        return@withContext when (val result =
            localDataSource.getSectionTranslationBySectionIdAndLanguageId(
                sectionId = sectionId,
                languageId = languageId
            )) {
            is LocalResult.Success -> {
                // A single model is converted here, not a list, so this is the one query that does
                // not call map.
                DataResult.Success(result.data.asDataModel())
            }

            is LocalResult.Error -> {
                getDataResultErrorFromLocalError(result.localError)
            }
        }
    }

    override suspend fun insertItems(items: List<Item>): DataResult<List<Long>> =
        withContext(
            ioDispatcher
        ) {
            // Items are converted before the call, and list order is kept. An empty list still
            // reaches the local source.
            return@withContext when (val result =
                localDataSource.insertItems(items.map { item -> item.asLocalModel() })) {
                is LocalResult.Success -> {
                    // The List<Long> from the local source is returned as is, with no conversion
                    // or size check against items.
                    DataResult.Success(result.data)
                }

                is LocalResult.Error -> {
                    getDataResultErrorFromLocalError(error = result.localError)
                }
            }
        }

    override suspend fun insertItem(item: Item): DataResult<Long> =
        withContext(
            ioDispatcher
        ) {
            return@withContext when (val result = localDataSource.insertItem(item.asLocalModel())) {
                is LocalResult.Success -> {
                    DataResult.Success(result.data)
                }

                is LocalResult.Error -> {
                    getDataResultErrorFromLocalError(error = result.localError)
                }
            }
        }

    /**
     * The Int count from the local source is passed through untouched. Zero comes back as Success,
     * not Error.
     */
    override suspend fun updateItems(items: List<Item>): DataResult<Int> =
        withContext(
            ioDispatcher
        ) {
            return@withContext when (val result =
                localDataSource.updateItems(items.map { item -> item.asLocalModel() })) {
                is LocalResult.Success -> {
                    DataResult.Success(result.data)
                }

                is LocalResult.Error -> {
                    getDataResultErrorFromLocalError(error = result.localError)
                }
            }
        }

    override suspend fun updateItem(item: Item): DataResult<Int> =
        withContext(
            ioDispatcher
        ) {
            return@withContext when (val result = localDataSource.updateItem(item.asLocalModel())) {
                is LocalResult.Success -> {
                    DataResult.Success(result.data)
                }

                is LocalResult.Error -> {
                    getDataResultErrorFromLocalError(error = result.localError)
                }
            }
        }

    override suspend fun upsertItems(items: List<Item>): DataResult<List<Long>> =
        withContext(
            ioDispatcher
        ) {
            return@withContext when (val result =
                localDataSource.upsertItems(items.map { item -> item.asLocalModel() })) {
                is LocalResult.Success -> {
                    DataResult.Success(result.data)
                }

                is LocalResult.Error -> {
                    getDataResultErrorFromLocalError(error = result.localError)
                }
            }
        }

    override suspend fun upsertItem(item: Item): DataResult<Long> =
        withContext(
            ioDispatcher
        ) {
            return@withContext when (val result = localDataSource.upsertItem(item.asLocalModel())) {
                is LocalResult.Success -> {
                    DataResult.Success(result.data)
                }

                is LocalResult.Error -> {
                    getDataResultErrorFromLocalError(error = result.localError)
                }
            }
        }

    /**
     * Deletion takes whole models, which are converted first. The count returned is whatever the
     * local source reports.
     */
    override suspend fun deleteItems(items: List<Item>): DataResult<Int> =
        withContext(
            ioDispatcher
        ) {
            return@withContext when (val result =
                localDataSource.deleteItems(items.map { item -> item.asLocalModel() })) {
                is LocalResult.Success -> {
                    DataResult.Success(result.data)
                }

                is LocalResult.Error -> {
                    getDataResultErrorFromLocalError(error = result.localError)
                }
            }
        }

    /**
     * Unlike deleteItems, this is keyed on sectionId alone, so no Item conversion is needed.
     */
    override suspend fun deleteItemsBySectionId(sectionId: Long): DataResult<Int> =
        withContext(ioDispatcher) {
            return@withContext when (val result =
                localDataSource.deleteItemsBySectionId(sectionId = sectionId)) {
                is LocalResult.Success -> {
                    DataResult.Success(result.data)
                }

                is LocalResult.Error -> {
                    getDataResultErrorFromLocalError(error = result.localError)
                }
            }
        }

    override suspend fun deleteItem(item: Item): DataResult<Int> =
        withContext(
            ioDispatcher
        ) {
            return@withContext when (val result = localDataSource.deleteItem(item.asLocalModel())) {
                is LocalResult.Success -> {
                    DataResult.Success(result.data)
                }

                is LocalResult.Error -> {
                    getDataResultErrorFromLocalError(error = result.localError)
                }
            }
        }

    /**
     * Only the id is sent, so no model has to be built to delete a row.
     */
    override suspend fun deleteItemById(id: Long): DataResult<Int> =
        withContext(ioDispatcher) {
            return@withContext when (val result = localDataSource.deleteItemById(id = id)) {
                is LocalResult.Success -> {
                    DataResult.Success(result.data)
                }

                is LocalResult.Error -> {
                    getDataResultErrorFromLocalError(error = result.localError)
                }
            }
        }

    /**
     * Reads convert local models back to data models. Writes do the reverse before calling the
     * local source.
     */
    override suspend fun getItems(): DataResult<List<Item>> = withContext(ioDispatcher) {
        return@withContext when (val result = localDataSource.getItems()) {
            is LocalResult.Success -> {
                DataResult.Success(result.data.map { localModel -> localModel.asDataModel() })
            }

            is LocalResult.Error -> {
                getDataResultErrorFromLocalError(error = result.localError)
            }
        }
    }

    override suspend fun getItemsBySectionId(sectionId: Long): DataResult<List<Item>> =
        withContext(ioDispatcher) {
            return@withContext when (val result =
                localDataSource.getItemsBySectionId(sectionId = sectionId)) {
                is LocalResult.Success -> {
                    DataResult.Success(result.data.map { localModel -> localModel.asDataModel() })
                }

                is LocalResult.Error -> {
                    getDataResultErrorFromLocalError(error = result.localError)
                }
            }
        }
}
