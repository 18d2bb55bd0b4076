package com.zalnobex.local_data_source

import com.zalnobex.local_data_source.database.LocalDatabase
import com.zalnobex.local_data_source.model.ItemTranslation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Every DAO call is moved onto ioDispatcher, and any exception becomes a LocalResult.Error instead
 * of propagating, so callers only ever receive a LocalResult.
 */
class LocalDataSourceImpl(private val localDatabase: LocalDatabase,
                          private val ioDispatcher : CoroutineDispatcher
) : LocalDataSource{

    companion object {
        @Volatile
        private var INSTANCE: LocalDataSource? = null
    }
    override suspend fun getItemTranslations(): LocalResult<List<ItemTranslation>> {
        // Switching to ioDispatcher keeps the DAO work off the caller's thread for the whole try
        // block.
        return withContext(ioDispatcher) {

            return@withContext try {
                val role = localDatabase.getItemTranslationDao().getItemTranslations()
                // An empty list still counts as Success; only an exception yields
                // LOADING_MODEL_ERROR.
                LocalResult.Success(role)
            }catch (ex: Exception){
                // The trace is only printed; callers see the error code, not the exception.
                ex.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }
    }

    override suspend fun deleteItemTranslations(itemTranslations: List<ItemTranslation>): LocalResult<Int> {
        return withContext(ioDispatcher) {

            return@withContext try {
                val row = localDatabase.getItemTranslationDao().delete(itemTranslations)
                // The DAO's Int result is passed through unchanged, so Success may carry 0 when
                // nothing was deleted.
                LocalResult.Success(row)
            }catch (ex: Exception){
                ex.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }
    }

    override suspend fun deleteItemTranslationsByItemId(itemId: Long): LocalResult<Int> {
        return withContext(ioDispatcher) {

            return@withContext try {
                val row = localDatabase.getItemTranslationDao().deleteItemTranslationsByItemId(itemId)
                LocalResult.Success(row)
            }catch (ex: Exception){
                ex.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }
    }

    override suspend fun deleteItemTranslation(itemTranslation: ItemTranslation): LocalResult<Int> {
        return withContext(ioDispatcher) {

            return@withContext try {
                val row = localDatabase.getItemTranslationDao().delete(itemTranslation)
                LocalResult.Success(row)
            }catch (ex: Exception){
                ex.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }
    }

    override suspend fun getItemTranslationsByItemId(itemId: Long): LocalResult<List<ItemTranslation>> {
        return withContext(ioDispatcher) {

            return@withContext try {
                val role = localDatabase.getItemTranslationDao().getItemTranslationsByItemId(itemId)
                LocalResult.Success(role)
            }catch (ex: Exception){
                ex.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }
    }

    override suspend fun getItemTranslationByItemIdAndLanguageId(itemId: Long, languageId: Long): LocalResult<ItemTranslation> {
        return withContext(ioDispatcher) {

            return@withContext try {
                val role = localDatabase.getItemTranslationDao().getItemTranslationByItemIdAndLanguageId(itemId, languageId)
                // A missing row maps to the same LOADING_MODEL_ERROR as a thrown exception, so
                // callers cannot tell "not found" from a failed read.
                if(role == null)
                    LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
                else
                    LocalResult.Success(role)
            }catch (ex: Exception){
                ex.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }
    }

    override suspend fun deleteItemTranslationByItemIdAndLanguageId(itemId: Long, languageId: Long): LocalResult<Int> {
        return withContext(ioDispatcher) {

            return@withContext try {
                // Success does not imply a row existed for this item and language pair.
                val row = localDatabase.getItemTranslationDao().deleteItemTranslationByItemIdAndLanguageId(itemId, languageId)
                LocalResult.Success(row)
            }catch (ex: Exception){
                ex.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }
    }

}
