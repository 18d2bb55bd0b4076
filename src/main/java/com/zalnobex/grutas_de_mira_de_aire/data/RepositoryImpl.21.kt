package com.zalnobex.grutas_de_mira_de_aire.data

import android.content.Context
import android.util.Log
import com.zalnobex.application_data_settings.ApplicationDataSettings
import com.zalnobex.application_data_settings.ApplicationDataSettingsImpl
import com.zalnobex.data_source.DataResult
import com.zalnobex.data_source.DataSource
import com.zalnobex.data_source.DataSourceImpl
import com.zalnobex.domain.data.Repository
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.Organization
import com.zalnobex.domain.model.QuestionAnswered
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDomainModel
import java.io.InputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Repository that forwards data source calls to the IO dispatcher and maps their
// results to repository results.
class RepositoryImpl : Repository {

    private val TAG = RepositoryImpl::class.java.simpleName

    private val dataSource: DataSource
    private val applicationDataSettings: ApplicationDataSettings
    private val ioDispatcher: CoroutineDispatcher

    constructor(dataSource: DataSource, applicationDataSettings: ApplicationDataSettings, ioDispatcher: CoroutineDispatcher) {
        this.dataSource = dataSource
        this.applicationDataSettings = applicationDataSettings
        this.ioDispatcher = ioDispatcher
    }

    override suspend fun deleteQuestionAnsweredById(questionAnsweredId: Long): RepositoryResult<Boolean> {
        // Running on the injected dispatcher lets callers suspend here from any thread, and lets
        // another dispatcher be passed in instead of Dispatchers.IO.
        return withContext(ioDispatcher) {
            when(val questionAnswered = dataSource.deleteQuestionAnsweredById(questionAnsweredId)) {
                is DataResult.Success -> {
                    Log.i(TAG, "deleteQuestionAnsweredById() - questionAnswered -> ${questionAnswered.data}")
                    // Success always reports true; the deleted data is only logged, and any
                    // failure comes back as a repository error, never as false.
                    RepositoryResult.Success(true)
                }
                is DataResult.Error -> getRepositoryErrorFromDataError(questionAnswered.error)
            }
        }
    }

    override suspend fun getQuestionsAnswered(): RepositoryResult<List<QuestionAnswered>> {
        return withContext(ioDispatcher) {
            when(val questionsAnswered = dataSource.getQuestionsAnswered()) {
                is DataResult.Success -> {
                    // Mapping keeps the data source's order, and an empty list stays an empty
                    // success.
                    RepositoryResult.Success(questionsAnswered.data.map { it.asDomainModel() })
                }
                is DataResult.Error -> getRepositoryErrorFromDataError(questionsAnswered.error)
            }
        }
    }

    override suspend fun getQuestionsAnsweredByUserId(userId: Long): RepositoryResult<List<QuestionAnswered>> {
        return withContext(ioDispatcher) {
            when(val questionsAnswered = dataSource.getQuestionsAnsweredByUserId(userId)) {
                is DataResult.Success -> {
                    RepositoryResult.Success(questionsAnswered.data.map { it.asDomainModel() })
                }
                is DataResult.Error -> getRepositoryErrorFromDataError(questionsAnswered.error)
            }
        }
    }

    override suspend fun getQuestionAnswered(questionAnsweredId: Long): RepositoryResult<QuestionAnswered> {
        return withContext(ioDispatcher) {
            when(val questionAnswered = dataSource.getQuestionAnsweredById(questionAnsweredId)) {
                is DataResult.Success -> RepositoryResult.Success(questionAnswered.data.asDomainModel())
                is DataResult.Error -> getRepositoryErrorFromDataError(questionAnswered.error)
            }
        }
    }

    override suspend fun loadOrganization(
        languageId: Long,
        languageCode: String,
        apiKey: String
    ): RepositoryResult<Organization> {
        return withContext(ioDispatcher) {
            when(val organization = dataSource.loadData(languageId, languageCode, apiKey)) {
                is DataResult.Success -> RepositoryResult.Success(organization.data.asDomainModel(languageId))
                is DataResult.Error -> getRepositoryErrorFromDataError(organization.error)
            }
        }
    }

    override suspend fun loadFile(filename: String): RepositoryResult<InputStream> {
        return withContext(ioDispatcher) {
            when(val inputStream = dataSource.loadFile(filename= filename)) {
                is DataResult.Success -> RepositoryResult.Success(inputStream.data)
                is DataResult.Error -> getRepositoryErrorFromDataError(inputStream.error)
            }
        }
    }

    companion object {

        @Volatile
        private var INSTANCE: Repository? = null

        /**
         * Only the first call's context and appPackageName are used; later calls return the cached
         * instance and ignore their arguments.
         */
        fun getInstance(context: Context, appPackageName: String): Repository {
            // The lock makes check-and-create atomic, so two threads cannot build two instances;
            // @Volatile makes the stored instance visible to other threads.
            return synchronized(this) {
                INSTANCE ?: RepositoryImpl(DataSourceImpl.getInstance(context, appPackageName),
                    ApplicationDataSettingsImpl.getInstance(context, appPackageName),
                    Dispatchers.IO).also {
                    INSTANCE = it
                }
            }
        }

    }

    /*
     *   Transform DataSource.Error to Repository.Error.
     */

    private fun getRepositoryErrorFromDataError(error: DataSource.Error): RepositoryResult.Error {
        // Each data source error maps one-to-one to the Repository.Error of the same name.
        return when(error) {
            DataSource.Error.EMPTY_DATA_ERROR -> RepositoryResult.Error(Repository.Error.EMPTY_DATA_ERROR)
            DataSource.Error.BAD_REQUEST_ERROR -> RepositoryResult.Error(Repository.Error.BAD_REQUEST_ERROR)
            DataSource.Error.WRONG_PARAMETER_SPECIFICATION_ERROR -> RepositoryResult.Error(Repository.Error.WRONG_PARAMETER_SPECIFICATION_ERROR)
            DataSource.Error.NETWORK_CONNECTION_ERROR -> RepositoryResult.Error(Repository.Error.NETWORK_CONNECTION_ERROR)
            DataSource.Error.PARSE_DATA_ERROR -> RepositoryResult.Error(Repository.Error.PARSE_DATA_ERROR)
            DataSource.Error.UNKNOWN_ERROR -> RepositoryResult.Error(Repository.Error.UNKNOWN_ERROR)
            DataSource.Error.CREATING_MODEL_ERROR -> RepositoryResult.Error(Repository.Error.CREATING_MODEL_ERROR)
            DataSource.Error.UPDATING_MODEL_ERROR -> RepositoryResult.Error(Repository.Error.UPDATING_MODEL_ERROR)
            DataSource.Error.CREATING_OR_UPDATING_MODEL_ERROR -> RepositoryResult.Error(Repository.Error.CREATING_OR_UPDATING_MODEL_ERROR)
            DataSource.Error.DELETING_MODEL_ERROR -> RepositoryResult.Error(Repository.Error.DELETING_MODEL_ERROR)
            DataSource.Error.LOADING_MODEL_ERROR -> RepositoryResult.Error(Repository.Error.LOADING_MODEL_ERROR)
            else -> {
                RepositoryResult.Error(Repository.Error.UNKNOWN_ERROR)
            }
        }
    }

}
