package com.zalnobex.local_data_source

import com.zalnobex.local_data_source.LocalDataSource.LocalError.CREATING_MODEL_ERROR
import com.zalnobex.local_data_source.LocalDataSource.LocalError.DELETING_MODEL_ERROR
import com.zalnobex.local_data_source.LocalDataSource.LocalError.LOADING_MODEL_ERROR
import com.zalnobex.local_data_source.LocalDataSource.LocalError.UPDATING_MODEL_ERROR
import com.zalnobex.local_data_source.LocalResult.Error
import com.zalnobex.local_data_source.LocalResult.Success
import com.zalnobex.local_data_source.database.LocalDatabase
import com.zalnobex.local_data_source.model.Language
import com.zalnobex.local_data_source.model.Version
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

// Suspend data-access functions for languages and versions. Each runs its database
// call on the IO dispatcher and wraps the outcome in a LocalResult.
class LocalDataSourceImpl(
    private val localDatabase: LocalDatabase,
    private val ioDispatcher: CoroutineDispatcher
) : LocalDataSource {

    companion object {
        /**
         * Volatile so a thread reading INSTANCE outside the lock sees an instance fully set up by
         * another thread.
         */
        @Volatile
        private var INSTANCE: LocalDataSource? = null

        /**
         * Only the first call's database and dispatcher are used; later calls return the existing
         * instance and ignore their arguments.
         */
        fun getInstance(localDatabase: LocalDatabase, ioDispatcher: CoroutineDispatcher): LocalDataSource =
            INSTANCE ?: synchronized(this) {
                // Checked again under the lock because two threads can both pass the first null
                // check; without this, each would build its own instance.
                INSTANCE ?: LocalDataSourceImpl(localDatabase, ioDispatcher)
                    .also { INSTANCE = it }
            }
    }

    override suspend fun insertLanguages(languages: List<Language>): LocalResult<List<Long>> =
        withContext(ioDispatcher) {
            try {
                with(localDatabase.languageDao) {
                    LocalResult.Success(insert(languages))
                }
            } catch (e: Exception) {
                // Any exception from the dao becomes an Error result instead of reaching the
                // caller; the stack trace printed here is the only record of the cause.
                e.printStackTrace()
                Error(CREATING_MODEL_ERROR)
            }
        }

    override suspend fun insertLanguage(language: Language): LocalResult<Long> =
        withContext(ioDispatcher) {
            try {
                with(localDatabase.languageDao) {
                    LocalResult.Success(insert(language))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Error(CREATING_MODEL_ERROR)
            }
        }

    override suspend fun deleteLanguageById(id: Long): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                // Inside with(), the dao's deleteLanguageById is the closer receiver, so this
                // calls the dao rather than recursing into this method. The same applies to
                // getLanguages and getLanguageById below.
                with(localDatabase.languageDao) { LocalResult.Success(deleteLanguageById(id)) }
            } catch (e: Exception) {
                e.printStackTrace()
                Error(DELETING_MODEL_ERROR)
            }
        }

    override suspend fun getLanguages(): LocalResult<List<Language>> = withContext(ioDispatcher) {
        try {
            with(localDatabase.languageDao) { LocalResult.Success(getLanguages()) }
        } catch (e: Exception) {
            e.printStackTrace()
            Error(LOADING_MODEL_ERROR)
        }
    }

    override suspend fun getLanguageById(id: Long): LocalResult<Language> =
        withContext(ioDispatcher) {
            try {
                with(localDatabase.languageDao) {
                    // A null from the dao gives the same LOADING_MODEL_ERROR as a thrown
                    // exception, so callers cannot tell a missing row from a failed query.
                    getLanguageById(id)
                        ?.let { Success(it) }
                        ?: Error(LOADING_MODEL_ERROR)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Error(LOADING_MODEL_ERROR)
            }
        }


    override suspend fun getLanguageByCode(code: String): LocalResult<Language> =
        withContext(ioDispatcher) {
            try {
                with(localDatabase.languageDao) {
                    getLanguageByCode(code)
                        ?.let { Success(it) }
                        ?: Error(LOADING_MODEL_ERROR)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Error(LOADING_MODEL_ERROR)
            }
        }

    override suspend fun insertVersions(versions: List<Version>): LocalResult<List<Long>> =
        withContext(ioDispatcher) {
            try {
                with(localDatabase.versionDao) {
                    LocalResult.Success(insert(versions))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Error(CREATING_MODEL_ERROR)
            }
        }

    override suspend fun insertVersion(version: Version): LocalResult<Long> =
        withContext(ioDispatcher) {
            try {
                with(localDatabase.versionDao) {
                    LocalResult.Success(insert(version))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Error(CREATING_MODEL_ERROR)
            }
        }

    override suspend fun updateVersions(versions: List<Version>): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                with(localDatabase.versionDao) {
                    LocalResult.Success(update(versions))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Error(UPDATING_MODEL_ERROR)
            }
        }

    override suspend fun updateVersion(version: Version): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                with(localDatabase.versionDao) {
                    LocalResult.Success(update(version))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Error(UPDATING_MODEL_ERROR)
            }
        }
}
