package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asDataModel
import com.zalnobex.data_source.model.Item
import com.zalnobex.data_source.model.ItemTranslation
import com.zalnobex.data_source.model.SlideshowImage
import com.zalnobex.local_data_source.LocalDataSource
import com.zalnobex.local_data_source.LocalResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every call is moved onto ioDispatcher, and each LocalResult is turned into a DataResult. Local
 * errors always go through getDataResultErrorFromLocalError, so callers only see data-layer
 * errors. The dispatcher defaults to Dispatchers.IO and can be replaced in tests.
 */
class DataSourceImpl(
    val localDataSource: LocalDataSource,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : DataSource {

    companion object {
        @Volatile
        private var INSTANCE: DataSource? = null
    }

    override suspend fun getItemWithTranslationByItemIdAndLanguageId(
        itemId: Long,
        languageId: Long
    ): DataResult<Item> = withContext(ioDispatcher) {
        when(val localResult = localDataSource.getItemWithTranslationByItemIdAndLanguageId(itemId, languageId)) {
            is LocalResult.Success -> {
                val itemsWithTranslations = localResult.data.map {
                    val item = asDataModel(it.key)
                    // The inner it is a single translation value and shadows the outer map entry
                    // it.
                    val translations = it.value.map {
                        asDataModel(it)
                    }
                    // Translations are appended to whatever the mapped item already holds in
                    // translations. Nothing here clears that list first.
                    item.translations.addAll(translations)

                    item
                }
                // A successful local query that yields an empty map still becomes an error here,
                // reported as LOADING_MODEL_ERROR rather than passed through as an empty success.
                if (itemsWithTranslations.isNotEmpty()) {
                    // If the map holds several items, only the first in its iteration order is
                    // returned. The others are mapped and then dropped.
                    val item = itemsWithTranslations[0]
                    DataResult.Success(item)
                }
                else {
                    getDataResultErrorFromLocalError(
                        LocalDataSource.LocalError.LOADING_MODEL_ERROR
                    )
                }
            }
            is LocalResult.Error -> {
                getDataResultErrorFromLocalError(localResult.localError)
            }
        }
    }

    /**
     * The Work helpers are called inside withContext, so they run on ioDispatcher and not on the
     * caller's dispatcher.
     */
    override suspend fun insertItemTranslations(itemTranslations: List<ItemTranslation>): DataResult<List<Long>> =
        withContext(ioDispatcher) {
            insertItemTranslationsWork(itemTranslations)
        }

    override suspend fun insertItemTranslation(itemTranslation: ItemTranslation): DataResult<Long> =
        withContext(ioDispatcher) {
            insertItemTranslationWork(itemTranslation)
        }

    override suspend fun updateItemTranslations(itemTranslations: List<ItemTranslation>): DataResult<Int> =
        withContext(ioDispatcher) {
            updateItemTranslationsWork(itemTranslations)
        }

    override suspend fun updateItemTranslation(itemTranslation: ItemTranslation): DataResult<Int> =
        withContext(ioDispatcher) {
            updateItemTranslationWork(itemTranslation)
        }

    override suspend fun upsertItemTranslations(itemTranslations: List<ItemTranslation>): DataResult<List<Long>> =
        withContext(ioDispatcher) {
            upsertItemTranslationsWork(itemTranslations)
        }

    override suspend fun upsertItemTranslation(itemTranslation: ItemTranslation): DataResult<Long> =
        withContext(ioDispatcher) {
            upsertItemTranslationWork(itemTranslation)
        }

    override suspend fun deleteItemTranslations(itemTranslations: List<ItemTranslation>): DataResult<Int> =
        withContext(ioDispatcher) {
            deleteItemTranslationsWork(itemTranslations)
        }

    override suspend fun deleteItemTranslationsByItemId(itemId: Long): DataResult<Int> =
        withContext(ioDispatcher) {
            // The local count is passed on unchanged, so a match of zero rows is still a success.
            when (val result = localDataSource.deleteItemTranslationsByItemId(itemId)) {
                is LocalResult.Success -> {
                    DataResult.Success(result.data)
                }
                is LocalResult.Error -> {
                    getDataResultErrorFromLocalError(
                        result.localError
                    )
                }
            }
        }

    override suspend fun deleteItemTranslation(itemTranslation: ItemTranslation): DataResult<Int> =
        withContext(ioDispatcher) {
            deleteItemTranslationWork(itemTranslation)
        }

    override suspend fun deleteItemTranslationByItemIdAndLanguageId(
        itemId: Long,
        languageId: Long
    ): DataResult<Int> =
        withContext(ioDispatcher) {
            when (val result = localDataSource.deleteItemTranslationByItemIdAndLanguageId(itemId, languageId)) {
                is LocalResult.Success -> {
                    DataResult.Success(result.data)
                }
                is LocalResult.Error -> {
                    getDataResultErrorFromLocalError(
                        result.localError
                    )
                }
            }
        }

    override suspend fun getItemTranslations(): DataResult<List<ItemTranslation>> =
        withContext(ioDispatcher) {
            when (val result = localDataSource.getItemTranslations()) {
                is LocalResult.Success -> {
                    DataResult.Success(result.data.map {itemTranslationLocal ->
                        asDataModel(itemTranslationLocal)
                    })
                }
                is LocalResult.Error -> {
                    getDataResultErrorFromLocalError(
                        result.localError
                    )
                }
            }
        }

    override suspend fun getItemTranslationsByItemId(itemId: Long): DataResult<List<ItemTranslation>> =
        withContext(ioDispatcher) {
            when (val result = localDataSource.getItemTranslationsByItemId(itemId)) {
                is LocalResult.Success -> {
                    DataResult.Success(result.data.map {itemTranslationLocal ->
                        asDataModel(itemTranslationLocal)
                    })
                }
                is LocalResult.Error -> {
                    getDataResultErrorFromLocalError(
                        result.localError
                    )
                }
            }
        }

    override suspend fun getItemTranslationByItemIdAndLanguageId(
        itemId: Long,
        languageId: Long
    ): DataResult<ItemTranslation> =
        withContext(ioDispatcher) {
            when (val result = localDataSource.getItemTranslationByItemIdAndLanguageId(itemId, languageId)) {
                is LocalResult.Success -> {
                    // Only a local success produces a translation. Any local error is passed on
                    // mapped, with no fallback.
                    DataResult.Success(asDataModel(result.data))
                }
                is LocalResult.Error -> {
                    getDataResultErrorFromLocalError(
                        result.localError
                    )
                }
            }
        }

    override suspend fun insertSlideshowImages(slideshowImages: List<SlideshowImage>): DataResult<List<Long>> =
        withContext(ioDispatcher) {
            // The explicit return@withContext has the same result as ending the block with this
            // expression.
            return@withContext insertSlideshowImagesWork(slideshowImages)
        }
}
