package com.zalnobex.data_source

import android.content.Context
import com.zalnobex.data_source.mapper.asDataModel
import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Organization
import com.zalnobex.data_source.model.QuestionAnswered
import com.zalnobex.local_data_source.LocalDataSource
import com.zalnobex.local_data_source.LocalDataSourceImpl
import com.zalnobex.local_data_source.LocalResult
import com.zalnobex.remote_data_source.RemoteDataSource
import com.zalnobex.remote_data_source.RemoteDataSourceImpl
import com.zalnobex.remote_data_source.RemoteResult
import java.io.InputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The private constructor means every instance comes from getInstance.
 */
class DataSourceImpl private constructor(
    private val remoteDataSource: RemoteDataSource,
    internal val localDataSource: LocalDataSource,
    private val ioDispatcher: CoroutineDispatcher,
) : DataSource {

    companion object {

        @Volatile
        private var INSTANCE: DataSource? = null

        fun getInstance(
            context: Context,
            appPackageName: String
        ): DataSource {
            // The lock on the companion object makes two first calls build only one instance.
            // Later calls keep the first call's context and appPackageName and ignore their own.
            return synchronized(this) {
                INSTANCE ?: DataSourceImpl(
                    RemoteDataSourceImpl.getInstance(),
                    LocalDataSourceImpl.getInstance(
                        context,
                        appPackageName
                    ),
                    Dispatchers.IO
                ).also { INSTANCE = it }
            }
        }
    }

    /**
     * Only languageCode and apiKey go to the remote call. languageId is used only when mapping the
     * result into the data model.
     */
    override suspend fun loadData(
        languageId: Long,
        languageCode: String,
        apiKey: String
    ): DataResult<Organization> {
        // The remote call runs on ioDispatcher, so callers may suspend here from any dispatcher.
        return withContext(ioDispatcher) {
            when (val result = remoteDataSource.loadData(languageCode, apiKey)) {
                is RemoteResult.Success -> DataResult.Success(result.data.asDataModel(languageId))
                is RemoteResult.Error -> getDataResultErrorFromRemoteError(result.remoteError)
            }
        }
    }

    /**
     * This when is exhaustive over the enum, so adding a RemoteError constant stops the build
     * until it is mapped here. Each constant maps to the DataSource.Error of the same name.
     */
    private fun getDataResultErrorFromRemoteError(error: RemoteDataSource.RemoteError): DataResult.Error {
        return when (error) {
            RemoteDataSource.RemoteError.EMPTY_DATA_ERROR -> DataResult.Error(DataSource.Error.EMPTY_DATA_ERROR)
            RemoteDataSource.RemoteError.BAD_REQUEST_ERROR -> DataResult.Error(DataSource.Error.BAD_REQUEST_ERROR)
            RemoteDataSource.RemoteError.WRONG_PARAMETER_SPECIFICATION_ERROR ->
                DataResult.Error(
                    DataSource.Error.WRONG_PARAMETER_SPECIFICATION_ERROR
                )
            RemoteDataSource.RemoteError.NETWORK_CONNECTION_ERROR ->
                DataResult.Error(
                    DataSource.Error.NETWORK_CONNECTION_ERROR
                )
            RemoteDataSource.RemoteError.PARSE_DATA_ERROR -> DataResult.Error(DataSource.Error.PARSE_DATA_ERROR)
            RemoteDataSource.RemoteError.UNKNOWN_ERROR -> DataResult.Error(DataSource.Error.UNKNOWN_ERROR)
        }
    }

    override suspend fun loadFile(
        filename: String
    ): DataResult<InputStream> {
        // The stream is passed through as-is and never closed here, so the caller owns it and must
        // close it.
        return withContext(ioDispatcher) {
            when (val result = remoteDataSource.loadFile(filename)) {
                is RemoteResult.Success -> DataResult.Success(result.data)
                is RemoteResult.Error -> getDataResultErrorFromRemoteError(result.remoteError)
            }
        }
    }

    override suspend fun deleteQuestionAnswered(
        questionAnswered: QuestionAnswered
    ): DataResult<Int> {
        return withContext(ioDispatcher) {
            // The model is converted to its local form before the delete. The Int passed back is
            // whatever the local source reports.
            when (val result = localDataSource.deleteQuestionAnswered(questionAnswered.asLocalModel())) {
                is LocalResult.Success -> DataResult.Success(result.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }
    }

    override suspend fun deleteQuestionAnsweredById(
        id: Long
    ): DataResult<Int> {
        return withContext(ioDispatcher) {
            when (val result = localDataSource.deleteQuestionAnsweredById(id)) {
                is LocalResult.Success -> DataResult.Success(result.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }
    }

    /**
     * An empty local list comes back as a Success holding an empty list, not as an error.
     */
    override suspend fun getQuestionsAnswered(): DataResult<List<QuestionAnswered>> {
        return withContext(ioDispatcher) {
            when (val result = localDataSource.getQuestionsAnswered()) {
                is LocalResult.Success -> DataResult.Success(result.data.map { it.asDataModel() })
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }
    }

    override suspend fun getQuestionsAnsweredByUserId(
        userId: Long
    ): DataResult<List<QuestionAnswered>> {
        return withContext(ioDispatcher) {
            when (val result = localDataSource.getQuestionsAnsweredByUserId(userId)) {
                is LocalResult.Success -> DataResult.Success(result.data.map { it.asDataModel() })
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }
    }

    override suspend fun getQuestionAnsweredById(
        id: Long
    ): DataResult<QuestionAnswered> {
        return withContext(ioDispatcher) {
            when (val result = localDataSource.getQuestionAnsweredById(id)) {
                is LocalResult.Success -> DataResult.Success(result.data.asDataModel())
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }
    }

    /**
     * Same one-to-one mapping for local errors. Both this and the remote mapping send
     * UNKNOWN_ERROR to the same DataSource.Error.UNKNOWN_ERROR, so callers cannot tell which side
     * failed.
     */
    internal fun getDataResultErrorFromLocalError(error: LocalDataSource.LocalError): DataResult.Error {
        return when (error) {
            LocalDataSource.LocalError.CREATING_MODEL_ERROR -> DataResult.Error(DataSource.Error.CREATING_MODEL_ERROR)
            LocalDataSource.LocalError.UPDATING_MODEL_ERROR -> DataResult.Error(DataSource.Error.UPDATING_MODEL_ERROR)
            LocalDataSource.LocalError.CREATING_OR_UPDATING_MODEL_ERROR ->
                DataResult.Error(
                    DataSource.Error.CREATING_OR_UPDATING_MODEL_ERROR
                )
            LocalDataSource.LocalError.DELETING_MODEL_ERROR -> DataResult.Error(DataSource.Error.DELETING_MODEL_ERROR)
            LocalDataSource.LocalError.LOADING_MODEL_ERROR -> DataResult.Error(DataSource.Error.LOADING_MODEL_ERROR)
            LocalDataSource.LocalError.UNKNOWN_ERROR -> DataResult.Error(DataSource.Error.UNKNOWN_ERROR)
        }
    }

}
