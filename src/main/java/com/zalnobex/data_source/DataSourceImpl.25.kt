package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asDataModel
import com.zalnobex.data_source.mapper.asLocalDataModel
import com.zalnobex.data_source.model.AnswerOptionTranslation
import com.zalnobex.data_source.model.Download
import com.zalnobex.data_source.model.User
import com.zalnobex.local_data_source.LocalDataSource
import com.zalnobex.local_data_source.LocalResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Adapts LocalDataSource to DataSource. Every call switches to ioDispatcher, converts models with
 * the asLocalDataModel and asDataModel mappers, and turns each LocalResult into a DataResult, so
 * callers never see local-layer types.
 */
class DataSourceImpl (
    val localDataSource: LocalDataSource,
    private val ioDispatcher: CoroutineDispatcher,

): DataSource {

    companion object{
        /**
         * Volatile makes an instance written under the lock visible to threads that read INSTANCE
         * without taking the lock.
         */
        @Volatile
        private var INSTANCE: DataSource? = null
        /**
         * Only the first call's arguments are used. Once INSTANCE is set, later calls return it
         * and ignore the localDataSource and dispatcher they pass.
         */
        fun getInstance(
            localDataSource: LocalDataSource,
            ioDispatcher: CoroutineDispatcher,
        ) =
            INSTANCE ?: synchronized(this) {
                // Checked again inside the lock because another thread may have created the
                // instance while this one waited. Without this check, two instances could be
                // built.
                INSTANCE ?: DataSourceImpl(
                    localDataSource, ioDispatcher,
                ).also { INSTANCE = it }
            }
    }

    /**
     * Only the kind of error survives: Constraint stays Constraint and Unknown stays Unknown, and
     * anything else the local error holds is dropped. This when is an expression with no else
     * branch, so a new LocalError subtype will not compile until it is mapped here.
     */
    private fun getDataResultErrorFromLocalError(localError: LocalDataSource.LocalError): DataResult.Error =
        when (localError) {
            is LocalDataSource.LocalError.Constraint -> DataResult.Error.Constraint
            is LocalDataSource.LocalError.Unknown -> DataResult.Error.Unknown
        }


    override suspend fun getAnswerOptionTranslationByAnswerOptionIdAndLanguageId(
        answerOptionId: Long,
        languageId: Long
    ): DataResult<AnswerOptionTranslation> = withContext(ioDispatcher) {
        // Each method below follows the same shape: convert the input, call the local source, wrap
        // the data in DataResult.Success or map the error. A new method should keep the
        // withContext(ioDispatcher) wrapper so callers on the main dispatcher are not blocked.
        when (val result = localDataSource.getAnswerOptionTranslationByAnswerOptionIdAndLanguageId(
            answerOptionId,languageId
        )) {
            is LocalResult.Success -> DataResult.Success(result.data.asDataModel())
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    /**
     * An empty list is still forwarded as an empty list; nothing here short-circuits it. The
     * List<Long> from the local source is passed back unchanged, in the order it was returned.
     */
    override suspend fun insertUsers(users: List<User>): DataResult<List<Long>> = withContext(ioDispatcher) {
        when (val result = localDataSource.insertUsers(
            users = users.map { it.asLocalDataModel() }
        )) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    /**
     * Written with a block body, but it behaves the same as the expression-bodied methods.
     */
    override suspend fun insertUser(user: User): DataResult<Long> {
        return withContext(ioDispatcher) {
            when (val result = localDataSource.insertUser(
                user = user.asLocalDataModel()
            )) {
                is LocalResult.Success -> DataResult.Success(result.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }
    }

    /**
     * The Int from the local source is returned as is. No check is made here that it matches
     * users.size.
     */
    override suspend fun updateUsers(users: List<User>): DataResult<Int> = withContext(ioDispatcher) {
        when (val result = localDataSource.updateUsers(
            users = users.map { it.asLocalDataModel() }
        )) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    override suspend fun updateUser(user: User): DataResult<Int> = withContext(ioDispatcher) {
        when (val result = localDataSource.updateUser(
            user = user.asLocalDataModel()
        )) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    override suspend fun upsertUsers(users: List<User>): DataResult<List<Long>> = withContext(ioDispatcher) {
        when (val result = localDataSource.upsertUsers(
            users = users.map { it.asLocalDataModel() }
        )) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    override suspend fun upsertUser(user: User): DataResult<Long> = withContext(ioDispatcher) {
        when (val result = localDataSource.upsertUser(
            user = user.asLocalDataModel()
        )) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    override suspend fun deleteUsers(users: List<User>): DataResult<Int> = withContext(ioDispatcher) {
        when (val result = localDataSource.deleteUsers(
            users = users.map { it.asLocalDataModel() }
        )) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    override suspend fun deleteUser(user : User): DataResult<Int> = withContext(ioDispatcher) {
        when (val result = localDataSource.deleteUser(
            user = user.asLocalDataModel()
        )) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    override suspend fun deleteUserById(id: Long): DataResult<Int> = withContext(ioDispatcher) {
        when (val result =localDataSource.deleteUserById(
            id = id
        )) {
            is LocalResult.Success ->  DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    /**
     * Each element is mapped with asDataModel, so an empty local list gives Success with an empty
     * list, not an error.
     */
    override suspend fun getUsers(): DataResult<List<User>> = withContext(ioDispatcher) {
        when (val result = localDataSource.getUsers())
        {
            is LocalResult.Success -> DataResult.Success(result.data.map { it.asDataModel() })
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    override suspend fun getUserById(id: Long): DataResult<User> = withContext(ioDispatcher) {
        when (val result = localDataSource.getUserById(
            id = id
        )) {
            is LocalResult.Success -> DataResult.Success(result.data.asDataModel())
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    override suspend fun insertDownloads(downloads: List<Download>): DataResult<List<Long>> = withContext(ioDispatcher) {
        when (val result = localDataSource.insertDownloads(
            downloads = downloads.map { it.asLocalDataModel() }
        )) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    override suspend fun insertDownload(download: Download): DataResult<Long> = withContext(ioDispatcher) {
        when (val result = localDataSource.insertDownload(
            download = download.asLocalDataModel()
        )) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    override suspend fun updateDownloads(downloads: List<Download>): DataResult<Int> = withContext(ioDispatcher) {
        when (val result = localDataSource.updateDownloads(
            downloads = downloads.map { it.asLocalDataModel() }
        )) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    override suspend fun updateDownload(download: Download): DataResult<Int> = withContext(ioDispatcher) {
        when (val result = localDataSource.updateDownload(
            download = download.asLocalDataModel()
        )) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    override suspend fun upsertDownloads(downloads: List<Download>): DataResult<List<Long>> = withContext(ioDispatcher) {
        when (val result = localDataSource.upsertDownloads(
            downloads = downloads.map { it.asLocalDataModel() }
        )) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    override suspend fun upsertDownload(download: Download): DataResult<Long> = withContext(ioDispatcher) {
        when (val result = localDataSource.upsertDownload(
            download = download.asLocalDataModel()
        )) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    override suspend fun deleteDownloads(downloads: List<Download>): DataResult<Int> = withContext(ioDispatcher) {
        when (val result = localDataSource.deleteDownloads(
            downloads = downloads.map { it.asLocalDataModel() }
        )) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    /**
     * Only the userId is passed down. Which rows match is decided entirely by the local source.
     */
    override suspend fun deleteDownloadsByUserId(userId: Long): DataResult<Int> = withContext(ioDispatcher) {
        when (val result = localDataSource.deleteDownloadsByUserId(
            userId = userId
        )) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    override suspend fun deleteDownloadsByVersionId(versionId: Long): DataResult<Int> = withContext(ioDispatcher) {
        when (val result = localDataSource.deleteDownloadsByVersionId(
            versionId = versionId
        )) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    override suspend fun deleteDownload(download: Download): DataResult<Int> = withContext(ioDispatcher) {
        when (val result = localDataSource.deleteDownload(
            download = download.asLocalDataModel()
        )) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

}
