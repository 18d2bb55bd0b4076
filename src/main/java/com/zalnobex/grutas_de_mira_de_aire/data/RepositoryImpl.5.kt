package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.data_source.DataSource
import com.zalnobex.domain.data.Repository
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.Download
import com.zalnobex.domain.model.Language
import com.zalnobex.domain.model.ViewedItem
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDomainModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

// Runs the data source calls on the IO dispatcher and maps the results to domain models
// or repository errors.
class RepositoryImpl(
    internal val dataSource: DataSource,
    private val ioDispatcher: CoroutineDispatcher
) : Repository {

    companion object {
        @Volatile
        private var INSTANCE: Repository? = null
    }

    override suspend fun getViewedItem(viewedItemId: Long): RepositoryResult<ViewedItem> {
        // Running on ioDispatcher lets callers invoke this from the main thread. The value of the
        // when block becomes the return value.
        return withContext(ioDispatcher) {
            when (val result = dataSource.getViewedItemById(viewedItemId)) {
                is DataResult.Success -> RepositoryResult.Success(result.data.asDomainModel())
                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }
    }

    /**
     * The Boolean is always true on success. Every data source error goes through
     * getRepositoryErrorFromDataError instead of returning false.
     */
    override suspend fun saveDownloads(downloads: List<Download>): RepositoryResult<Boolean> {
        return withContext(ioDispatcher) {
            // Each domain model is mapped to its data model before the call. An empty list is
            // passed on as an empty list.
            when (val result = dataSource.saveDownloads(downloads.map { it.asDataModel() })) {
                is DataResult.Success -> RepositoryResult.Success(true)
                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }
    }

    override suspend fun saveDownload(download: Download): RepositoryResult<Boolean> {
        return withContext(ioDispatcher) {
            when (val result = dataSource.saveDownload(download.asDataModel())) {
                is DataResult.Success -> RepositoryResult.Success(true)
                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }
    }

    override suspend fun deleteDownloads(downloads: List<Download>): RepositoryResult<Boolean> {
        return withContext(ioDispatcher) {
            when (val result = dataSource.deleteDownloads(downloads.map { it.asDataModel() })) {
                is DataResult.Success -> RepositoryResult.Success(true)
                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }
    }

    override suspend fun deleteDownloadsByUserId(userId: Long): RepositoryResult<Boolean> {
        return withContext(ioDispatcher) {
            when (val result = dataSource.deleteDownloadsByUserId(userId)) {
                is DataResult.Success -> {
                    // Logs whatever data the source returned for this deletion and then drops it.
                    // Callers only get true.
                    Log.i("RepositoryImpl", "deleteDownloadsByUserId() - downloads -> ${result.data}")
                    RepositoryResult.Success(true)
                }

                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }
    }

    override suspend fun deleteDownload(download: Download): RepositoryResult<Boolean> {
        return withContext(ioDispatcher) {
            when (val result = dataSource.deleteDownload(download.asDataModel())) {
                is DataResult.Success -> RepositoryResult.Success(true)
                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }
    }

    override suspend fun deleteDownloadById(downloadId: Long): RepositoryResult<Boolean> {
        return withContext(ioDispatcher) {
            when (val result = dataSource.deleteDownloadById(downloadId)) {
                is DataResult.Success -> {
                    // The deleted data is only logged and not returned, as in
                    // deleteDownloadsByUserId.
                    Log.i("RepositoryImpl", "deleteDownloadById() - download -> ${result.data}")
                    RepositoryResult.Success(true)
                }

                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }
    }

    /**
     * Each stored download is mapped to a domain model. An empty result gives a success holding an
     * empty list, not an error.
     */
    override suspend fun getDownloads(): RepositoryResult<List<Download>> {
        return withContext(ioDispatcher) {
            when (val result = dataSource.getDownloads()) {
                is DataResult.Success -> RepositoryResult.Success(result.data.map { it.asDomainModel() })
                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }
    }

    override suspend fun getDownloadsByUserId(userId: Long): RepositoryResult<List<Download>> {
        return withContext(ioDispatcher) {
            when (val result = dataSource.getDownloadsByUserId(userId)) {
                is DataResult.Success -> RepositoryResult.Success(result.data.map { it.asDomainModel() })
                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }
    }

    /**
     * A lookup failure comes back as the repository error from the shared helper, never as a null
     * Download.
     */
    override suspend fun getDownload(downloadId: Long): RepositoryResult<Download> {
        return withContext(ioDispatcher) {
            when (val result = dataSource.getDownloadById(downloadId)) {
                is DataResult.Success -> RepositoryResult.Success(result.data.asDomainModel())
                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }
    }

    /**
     * Uses the same flow as saveDownloads: map each item, call the source on the IO dispatcher,
     * and report true or a mapped error.
     */
    override suspend fun saveLanguages(languages: List<Language>): RepositoryResult<Boolean> {
        return withContext(ioDispatcher) {
            when (val result = dataSource.saveLanguages(languages.map { it.asDataModel() })) {
                is DataResult.Success -> RepositoryResult.Success(true)
                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }
    }

    override suspend fun saveLanguage(language: Language): RepositoryResult<Boolean> {
        return withContext(ioDispatcher) {
            when (val result = dataSource.saveLanguage(language.asDataModel())) {
                is DataResult.Success -> RepositoryResult.Success(true)
                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }
    }

    override suspend fun deleteLanguages(languages: List<Language>): RepositoryResult<Boolean> {
        return withContext(ioDispatcher) {
            when (val result = dataSource.deleteLanguages(languages.map { it.asDataModel() })) {
                is DataResult.Success -> RepositoryResult.Success(true)
                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }
    }

    override suspend fun deleteLanguage(language: Language): RepositoryResult<Boolean> {
        return withContext(ioDispatcher) {
            when (val result = dataSource.deleteLanguage(language.asDataModel())) {
                is DataResult.Success -> RepositoryResult.Success(true)
                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }
    }
}
