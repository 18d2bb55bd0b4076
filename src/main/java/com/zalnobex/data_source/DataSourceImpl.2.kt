package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asDataModel
import com.zalnobex.data_source.model.Version
import com.zalnobex.local_data_source.LocalDataSource
import com.zalnobex.local_data_source.LocalResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Adapts LocalDataSource results into DataResult, converting models with asDataModel and errors
 * with getDataResultErrorFromLocalError.
 */
class DataSourceImpl(
    private val localDataSource: LocalDataSource,
    private val ioDispatcher: CoroutineDispatcher
) : DataSource {


    override suspend fun getVersionById(id: Long): DataResult<Version> =
        withContext(ioDispatcher) {
            when (val result = localDataSource.getVersionById(id)) {
                is LocalResult.Success -> DataResult.Success(result.data.asDataModel())
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }

    override suspend fun getVersionByCode(code: String): DataResult<Version> =
        withContext(ioDispatcher) {
            when (val result = localDataSource.getVersionByCode(code)) {
                is LocalResult.Success -> DataResult.Success(result.data.asDataModel())
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }

    override suspend fun getVersionsWithTranslations(): DataResult<List<Version>> =
        withContext(ioDispatcher) {
            // Each map entry pairs one local version (the key) with its translations (the value),
            // and each entry becomes one Version.
            when (val result = localDataSource.getVersionsWithTranslations()) {
                is LocalResult.Success -> DataResult.Success(
                    result.data.map {
                        val translations = it.value.map { localTranslation ->
                            localTranslation.asDataModel()
                        }
                        val version = it.key.asDataModel()
                        // Translations are appended to the converted version's list. A key with an
                        // empty translation list still yields a version, just with nothing added.
                        version.translations.addAll(translations)
                        version
                    }
                )
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }

    override suspend fun getVersionsWithTranslationsByLanguageId(languageId: Long): DataResult<List<Version>> =
        withContext(ioDispatcher) {
            when (val result = localDataSource.getVersionsWithTranslationsByLanguageId(languageId)) {
                is LocalResult.Success -> DataResult.Success(
                    result.data.map {
                        val translations = it.value.map { localTranslation ->
                            localTranslation.asDataModel()
                        }
                        val version = it.key.asDataModel()
                        version.translations.addAll(translations)
                        version
                    }
                )
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }

    override suspend fun getVersionWithTranslationsById(id: Long): DataResult<Version> =
        withContext(ioDispatcher) {
            when (val result = localDataSource.getVersionWithTranslationsById(id)) {
                is LocalResult.Success -> {
                    val version = result.data.map {
                        val translations = it.value.map { localTranslation ->
                            localTranslation.asDataModel()
                        }
                        val versionData = it.key.asDataModel()
                        versionData.translations.addAll(translations)
                        versionData
                    }
                    // An empty result means the version could not be loaded
                    if (version.isNotEmpty()) {
                        // Only the first mapped entry is returned, so any further versions in the
                        // map are dropped. The order of the map decides which one wins.
                        DataResult.Success(version[0])
                    } else {
                        // A missing version is reported through the same conversion as a local
                        // failure, so callers get a single error shape for both.
                        getDataResultErrorFromLocalError(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
                    }
                }
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }

    override suspend fun getVersionWithTranslationsByCode(code: String): DataResult<Version> =
        withContext(ioDispatcher) {
            when (val result = localDataSource.getVersionWithTranslationsByCode(code)) {
                is LocalResult.Success -> {
                    val version = result.data.map {
                        val translations = it.value.map { localTranslation ->
                            localTranslation.asDataModel()
                        }
                        val versionData = it.key.asDataModel()
                        versionData.translations.addAll(translations)
                        versionData
                    }
                    // An empty result means the version could not be loaded
                    if (version.isNotEmpty()) {
                        // Only the first mapped entry is returned, so any further versions in the
                        // map are dropped. The order of the map decides which one wins.
                        DataResult.Success(version[0])
                    } else {
                        getDataResultErrorFromLocalError(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
                    }
                }
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }

}
