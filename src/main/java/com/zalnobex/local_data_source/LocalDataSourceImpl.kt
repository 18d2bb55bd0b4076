package com.zalnobex.local_data_source

import android.content.Context
import com.zalnobex.local_data_source.LocalDataSource.LocalError.CREATING_MODEL_ERROR
import com.zalnobex.local_data_source.LocalDataSource.LocalError.CREATING_OR_UPDATING_MODEL_ERROR
import com.zalnobex.local_data_source.LocalDataSource.LocalError.DELETING_MODEL_ERROR
import com.zalnobex.local_data_source.LocalDataSource.LocalError.UPDATING_MODEL_ERROR
import com.zalnobex.local_data_source.database.LocalDatabase
import com.zalnobex.local_data_source.model.Language
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs every DAO call on ioDispatcher and turns any exception into LocalResult.Error, so callers
 * never see a thrown database error. The private constructor leaves getInstance as the only way to
 * build it.
 */
internal class LocalDataSourceImpl private constructor(
    private val localDatabase: LocalDatabase,
    private val ioDispatcher: CoroutineDispatcher
) : LocalDataSource {

    companion object {
        @Volatile
        private var INSTANCE: LocalDataSource? = null

        // Lazily creates the single instance backed by the app's database on the IO dispatcher
        fun getInstance(context: Context, appPackageName: String): LocalDataSource {
            // Locking on every call means concurrent first calls build only one instance.
            return synchronized(this) {
                var instance = INSTANCE
                if (instance == null) {
                    // Only the first call's context and appPackageName are used. Later calls get
                    // the cached instance whatever they pass.
                    instance = LocalDataSourceImpl(
                        LocalDatabase.getInstance(context, appPackageName),
                        Dispatchers.IO
                    )
                    INSTANCE = instance
                }
                instance
            }
        }
    }

    //INSERT

    override suspend fun insertLanguage(language: Language): LocalResult<Long> =
        withContext(ioDispatcher) {
            try {
                val newRowId = localDatabase.languageDao.insert(language)
                LocalResult.Success(newRowId)
            } catch (e: Exception) {
                e.printStackTrace()
                // Every insert failure maps to the same code. The exception detail only reaches
                // the printed stack trace.
                LocalResult.Error(CREATING_MODEL_ERROR)
            }
        }

    override suspend fun insertLanguages(languages: List<Language>): LocalResult<List<Long>> =
        withContext(ioDispatcher) {
            try {
                val newRowIds = localDatabase.languageDao.insert(languages)
                LocalResult.Success(newRowIds)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(CREATING_MODEL_ERROR)
            }
        }

    //UPDATE

    override suspend fun updateLanguage(language: Language): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                val rowsUpdated = localDatabase.languageDao.update(language)
                // Success wraps whatever count the DAO returns, so a count of 0 is still Success
                // rather than Error.
                LocalResult.Success(rowsUpdated)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(UPDATING_MODEL_ERROR)
            }
        }

    override suspend fun updateLanguages(languages: List<Language>): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                val rowsUpdated = localDatabase.languageDao.update(languages)
                LocalResult.Success(rowsUpdated)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(UPDATING_MODEL_ERROR)
            }
        }

    //UPSERT

    override suspend fun upsertLanguage(language: Language): LocalResult<Long> =
        withContext(ioDispatcher) {
            try {
                val newRowId = localDatabase.languageDao.upsert(language)
                LocalResult.Success(newRowId)
            } catch (e: Exception) {
                e.printStackTrace()
                // One combined code is used because the result does not record whether the failing
                // write was an insert or an update.
                LocalResult.Error(CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }

    override suspend fun upsertLanguages(languages: List<Language>): LocalResult<List<Long>> =
        withContext(ioDispatcher) {
            try {
                val newRowIds = localDatabase.languageDao.upsert(languages)
                LocalResult.Success(newRowIds)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }

    //DELETE

    override suspend fun deleteLanguage(language: Language): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                val rowsDeleted = localDatabase.languageDao.delete(language)
                // As with updates, a count of 0 still comes back as Success.
                LocalResult.Success(rowsDeleted)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(DELETING_MODEL_ERROR)
            }
        }

    override suspend fun deleteLanguages(languages: List<Language>): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                val rowsDeleted = localDatabase.languageDao.delete(languages)
                LocalResult.Success(rowsDeleted)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(DELETING_MODEL_ERROR)
            }
        }

}
