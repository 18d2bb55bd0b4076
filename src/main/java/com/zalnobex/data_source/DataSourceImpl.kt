package com.zalnobex.data_source

import android.content.Context
import com.zalnobex.data_source.mapper.asDataModel
import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Language
import com.zalnobex.data_source.model.Version
import com.zalnobex.local_data_source.LocalDataSource
import com.zalnobex.local_data_source.LocalDataSourceImpl
import com.zalnobex.local_data_source.LocalResult
import com.zalnobex.remote_data_source.RemoteDataSource
import com.zalnobex.remote_data_source.RemoteDataSourceImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The constructor is private, so callers go through getInstance. That wiring fixes the dispatcher
 * to Dispatchers.IO and uses the shared remote and local singletons.
 */
class DataSourceImpl private constructor(
    private val remoteDataSource: RemoteDataSource,
    private val localDataSource: LocalDataSource,
    private val ioDispatcher: CoroutineDispatcher
) : DataSource {

    companion object {
        @Volatile
        private var instance: DataSource? = null
        /**
         * Only the first call's context and appPackageName are used. Once the instance exists,
         * later calls return it and ignore their arguments, so a different package name here has
         * no effect.
         */
        fun getInstance(context: Context, appPackageName: String): DataSource =
            synchronized(this) {
                // The check and the assignment both happen inside the lock, so two threads racing
                // on the first call cannot build two instances.
                instance ?: DataSourceImpl(
                    RemoteDataSourceImpl.getInstance(),
                    LocalDataSourceImpl.getInstance(context, appPackageName),
                    Dispatchers.IO
                ).also { instance = it }
            }
    }

    // Languages

    override suspend fun insertLanguages(languages: List<Language>): DataResult<List<Long>> =
        withContext(ioDispatcher) {
            // Every operation follows the same shape. The argument is mapped to the local model,
            // the call runs on ioDispatcher, and a LocalResult.Error is turned into a DataResult
            // by getDataResultErrorFromLocalError instead of being passed on as is. Success data
            // is passed through unchanged, so the List<Long> here is whatever the local source
            // reports for the inserted rows.
            localDataSource.insertLanguages(languages.map { it.asLocalModel() }).let { result ->
                when (result) {
                    is LocalResult.Success -> DataResult.Success(result.data)
                    is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
                }
            }
        }

    /**
     * Running inside withContext(ioDispatcher) lets callers invoke this from the main thread; the
     * suspend function resumes them on their own context afterwards.
     */
    override suspend fun insertLanguage(language: Language): DataResult<Long> =
        withContext(ioDispatcher) {
            localDataSource.insertLanguage(language.asLocalModel()).let { result ->
                when (result) {
                    is LocalResult.Success -> DataResult.Success(result.data)
                    is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
                }
            }
        }

    /**
     * The Int is returned exactly as the local source gives it. It is not recounted or checked
     * against the size of the list.
     */
    override suspend fun updateLanguages(languages: List<Language>): DataResult<Int> =
        withContext(ioDispatcher) {
            localDataSource.updateLanguages(languages.map { it.asLocalModel() }).let { result ->
                when (result) {
                    is LocalResult.Success -> DataResult.Success(result.data)
                    is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
                }
            }
        }

    override suspend fun updateLanguage(language: Language): DataResult<Int> =
        withContext(ioDispatcher) {
            localDataSource.updateLanguage(language.asLocalModel()).let { result ->
                when (result) {
                    is LocalResult.Success -> DataResult.Success(result.data)
                    is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
                }
            }
        }

    /**
     * Upsert keeps the insert-style List<Long> result rather than an update-style count, so
     * callers can read it the same way as insertLanguages.
     */
    override suspend fun upsertLanguages(languages: List<Language>): DataResult<List<Long>> =
        withContext(ioDispatcher) {
            localDataSource.upsertLanguages(languages.map { it.asLocalModel() }).let { result ->
                when (result) {
                    is LocalResult.Success -> DataResult.Success(result.data)
                    is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
                }
            }
        }

    override suspend fun upsertLanguage(language: Language): DataResult<Long> =
        withContext(ioDispatcher) {
            localDataSource.upsertLanguage(language.asLocalModel()).let { result ->
                when (result) {
                    is LocalResult.Success -> DataResult.Success(result.data)
                    is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
                }
            }
        }

    override suspend fun deleteLanguages(languages: List<Language>): DataResult<Int> =
        withContext(ioDispatcher) {
            localDataSource.deleteLanguages(languages.map { it.asLocalModel() }).let { result ->
                when (result) {
                    is LocalResult.Success -> DataResult.Success(result.data)
                    is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
                }
            }
        }

    override suspend fun deleteLanguage(language: Language): DataResult<Int> =
        withContext(ioDispatcher) {
            localDataSource.deleteLanguage(language.asLocalModel()).let { result ->
                when (result) {
                    is LocalResult.Success -> DataResult.Success(result.data)
                    is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
                }
            }
        }

    /**
     * Only the id is passed, so no model mapping is needed. What a missing id produces is decided
     * by the local source.
     */
    override suspend fun deleteLanguageById(id: Long): DataResult<Int> =
        withContext(ioDispatcher) {
            localDataSource.deleteLanguageById(id).let { result ->
                when (result) {
                    is LocalResult.Success -> DataResult.Success(result.data)
                    is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
                }
            }
        }

    /**
     * An empty table comes back as Success with an empty list, because mapping an empty list gives
     * an empty list.
     */
    override suspend fun getLanguages(): DataResult<List<Language>> =
        withContext(ioDispatcher) {
            localDataSource.getLanguages().let { result ->
                when (result) {
                    is LocalResult.Success -> DataResult.Success(result.data.map {
                        // Each row is mapped back to the data model, so callers never see local
                        // model types.
                        it.asDataModel()
                    })
                    is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
                }
            }
        }

    override suspend fun getLanguageById(id: Long): DataResult<Language> =
        withContext(ioDispatcher) {
            // A single lookup maps result.data directly. Whether an unknown id ends as Error is
            // left to the local source.
            localDataSource.getLanguageById(id).let { result ->
                when (result) {
                    is LocalResult.Success -> DataResult.Success(
                        result.data.asDataModel()
                    )
                    is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
                }
            }
        }

    override suspend fun getLanguageByCode(code: String): DataResult<Language> =
        withContext(ioDispatcher) {
            // The code string is forwarded unchanged; any matching rules such as case or trimming
            // belong to the local source.
            localDataSource.getLanguageByCode(code).let { result ->
                when (result) {
                    is LocalResult.Success -> DataResult.Success(
                        result.data.asDataModel()
                    )
                    is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
                }
            }
        }

    // Versions

    override suspend fun insertVersions(versions: List<Version>): DataResult<List<Long>> =
        withContext(ioDispatcher) {
            // The version operations mirror the language ones one for one, with the same result
            // types and the same error translation.
            localDataSource.insertVersions(versions.map { it.asLocalModel() }).let { result ->
                when (result) {
                    is LocalResult.Success -> DataResult.Success(result.data)
                    is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
                }
            }
        }

    override suspend fun insertVersion(version: Version): DataResult<Long> =
        withContext(ioDispatcher) {
            localDataSource.insertVersion(version.asLocalModel()).let { result ->
                when (result) {
                    is LocalResult.Success -> DataResult.Success(result.data)
                    is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
                }
            }
        }

    override suspend fun updateVersions(versions: List<Version>): DataResult<Int> =
        withContext(ioDispatcher) {
            localDataSource.updateVersions(versions.map { it.asLocalModel() }).let { result ->
                when (result) {
                    is LocalResult.Success -> DataResult.Success(result.data)
                    is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
                }
            }
        }

    override suspend fun updateVersion(version: Version): DataResult<Int> =
        withContext(ioDispatcher) {
            localDataSource.updateVersion(version.asLocalModel()).let { result ->
                when (result) {
                    is LocalResult.Success -> DataResult.Success(result.data)
                    is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
                }
            }
        }

    override suspend fun upsertVersions(versions: List<Version>): DataResult<List<Long>> =
        withContext(ioDispatcher) {
            localDataSource.upsertVersions(versions.map { it.asLocalModel() }).let { result ->
                when (result) {
                    is LocalResult.Success -> DataResult.Success(result.data)
                    is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
                }
            }
        }

    override suspend fun upsertVersion(version: Version): DataResult<Long> =
        withContext(ioDispatcher) {
            localDataSource.upsertVersion(version.asLocalModel()).let { result ->
                when (result) {
                    is LocalResult.Success -> DataResult.Success(result.data)
                    is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
                }
            }
        }

    override suspend fun deleteVersions(versions: List<Version>): DataResult<Int> =
        withContext(ioDispatcher) {
            localDataSource.deleteVersions(versions.map { it.asLocalModel() }).let { result ->
                when (result) {
                    is LocalResult.Success -> DataResult.Success(result.data)
                    is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
                }
            }
        }

    override suspend fun deleteVersion(version: Version): DataResult<Int> =
        withContext(ioDispatcher) {
            localDataSource.deleteVersion(version.asLocalModel()).let { result ->
                when (result) {
                    is LocalResult.Success -> DataResult.Success(result.data)
                    is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
                }
            }
        }

    override suspend fun deleteVersionById(id: Long): DataResult<Int> =
        withContext(ioDispatcher) {
            localDataSource.deleteVersionById(id).let { result ->
                when (result) {
                    is LocalResult.Success -> DataResult.Success(result.data)
                    is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
                }
            }
        }

    /**
     * As with getLanguages, an empty table yields Success with an empty list.
     */
    override suspend fun getVersions(): DataResult<List<Version>> =
        withContext(ioDispatcher) {
            localDataSource.getVersions().let { result ->
                when (result) {
                    is LocalResult.Success -> DataResult.Success(result.data.map {
                        it.asDataModel()
                    })
                    is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
                }
            }
        }

}
