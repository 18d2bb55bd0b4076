package com.zalnobex.local_data_source

import com.zalnobex.local_data_source.database.LocalDatabase
import com.zalnobex.local_data_source.model.Item
import com.zalnobex.local_data_source.model.ItemTranslation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Every method runs on ioDispatcher and turns any Exception from the DAOs into LocalResult.Error,
 * so callers branch on the result instead of catching.
 */
class LocalDataSourceImpl (
    private val localDatabase: LocalDatabase,
    private val ioDispatcher: CoroutineDispatcher,
) : LocalDataSource{

    override suspend fun getItemWithTranslationByItemIdAndLanguageId(
        itemId: Long,
        languageId: Long
    ): LocalResult<Map<Item, List<ItemTranslation>>> {
        // withContext moves the DAO call onto ioDispatcher and returns the value of the try/catch,
        // so callers may invoke this from the main thread.
        return withContext(ioDispatcher) {
            try {
                val itemWithTranslations = localDatabase.getItemDao().getItemWithTranslationByItemIdAndLanguageId(itemId, languageId)
                LocalResult.Success(itemWithTranslations)
            } catch (e: Exception){
                // The exception is only printed; the caller gets just the error code below, never
                // the cause.
                e.printStackTrace()
                // Reads use LOADING_MODEL_ERROR, while inserts, updates and upserts each use their
                // own code, so the code tells which kind of operation failed.
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }
    }

    override suspend fun insertItemTranslations(itemTranslations: List<ItemTranslation>): LocalResult<List<Long>> {
        return withContext(ioDispatcher) {
            try {
                val ids = localDatabase.getItemTranslationDao().insert(itemTranslations)
                LocalResult.Success(ids)
            } catch (e: Exception){
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.CREATING_MODEL_ERROR)
            }
        }
    }

    override suspend fun insertItemTranslation(itemTranslation: ItemTranslation): LocalResult<Long> {
        return withContext(ioDispatcher) {
            try {
                val id = localDatabase.getItemTranslationDao().insert(itemTranslation)
                LocalResult.Success(id)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.CREATING_MODEL_ERROR)
            }
        }
    }

    override suspend fun updateItemTranslations(itemTranslations: List<ItemTranslation>): LocalResult<Int> {
        return withContext(ioDispatcher) {
            try {
                val numberOfRowAffected = localDatabase.getItemTranslationDao().update(itemTranslations)
                LocalResult.Success(numberOfRowAffected)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.UPDATING_MODEL_ERROR)
            }
        }
    }

    override suspend fun updateItemTranslation(itemTranslation: ItemTranslation): LocalResult<Int> {
        return withContext(ioDispatcher) {
            try {
                val numberOfRowAffected = localDatabase.getItemTranslationDao().update(itemTranslation)
                LocalResult.Success(numberOfRowAffected)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.UPDATING_MODEL_ERROR)
            }
        }
    }

    override suspend fun upsertItemTranslations(itemTranslations: List<ItemTranslation>): LocalResult<List<Long>> {
        return withContext(ioDispatcher) {
            try {
                val ids = localDatabase.getItemTranslationDao().upsert(itemTranslations)
                LocalResult.Success(ids)
            } catch (e: Exception) {
                e.printStackTrace()
                // Single and list upserts share this code, so it does not tell whether a row would
                // have been inserted or updated.
                LocalResult.Error(LocalDataSource.LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }
    }

    override suspend fun upsertItemTranslation(itemTranslation: ItemTranslation): LocalResult<Long> {
        return withContext(ioDispatcher) {
            try {
                val id = localDatabase.getItemTranslationDao().upsert(itemTranslation)
                LocalResult.Success(id)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }
    }

    companion object{
        /**
         * Volatile makes a write to INSTANCE from one thread visible to reads on other threads.
         */
        @Volatile
        private var INSTANCE : LocalDataSource? = null
    }

}
