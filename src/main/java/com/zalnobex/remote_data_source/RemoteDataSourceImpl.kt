/*
 * Implements RemoteDataSource over a RemoteApi that returns HTTP responses, running each call on
 * an IO dispatcher. All three methods map results the same way. A successful response with a body
 * becomes Success and one without a body becomes EMPTY_DATA_ERROR. Status 400 becomes
 * BAD_REQUEST_ERROR and any other failing status WRONG_PARAMETER_SPECIFICATION_ERROR. IOException
 * maps to NETWORK_CONNECTION_ERROR and any other exception to PARSE_DATA_ERROR. One shared
 * instance is created lazily through getInstance.
 */
package com.zalnobex.remote_data_source

import com.zalnobex.remote_data_source.RemoteDataSource.RemoteError.BAD_REQUEST_ERROR
import com.zalnobex.remote_data_source.RemoteDataSource.RemoteError.EMPTY_DATA_ERROR
import com.zalnobex.remote_data_source.RemoteDataSource.RemoteError.NETWORK_CONNECTION_ERROR
import com.zalnobex.remote_data_source.RemoteDataSource.RemoteError.PARSE_DATA_ERROR
import com.zalnobex.remote_data_source.RemoteDataSource.RemoteError.WRONG_PARAMETER_SPECIFICATION_ERROR
import com.zalnobex.remote_data_source.RemoteResult.Error
import com.zalnobex.remote_data_source.RemoteResult.Success
import com.zalnobex.remote_data_source.api.RemoteApi
import com.zalnobex.remote_data_source.model.Organization
import com.zalnobex.remote_data_source.model.Statistic
import com.zalnobex.remote_data_source.service.RemoteApiService
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The constructor is private, so instances come only from getInstance, which passes Dispatchers.IO
 * as the dispatcher.
 */
class RemoteDataSourceImpl private constructor(
    private val remoteApi: RemoteApi,
    private val ioDispatcher: CoroutineDispatcher
) : RemoteDataSource {

    override suspend fun loadData(languageCode: String, apiKey: String): RemoteResult<Organization> =
        withContext(ioDispatcher) {
            try {
                val response = remoteApi.loadData(languageCode, apiKey)

                if (response.isSuccessful) {
                    val organization = response.body()

                    if (organization != null) {
                        Success(organization)

                    } else {
                        Error(EMPTY_DATA_ERROR)
                    }

                } else {
                    // Only 400 has its own case; any other non-success code, such as 404 or 500,
                    // falls to the else branch.
                    if (response.code() == 400) {
                        Error(BAD_REQUEST_ERROR)

                    } else {
                        Error(WRONG_PARAMETER_SPECIFICATION_ERROR)
                    }
                }

            } catch (e: IOException) {
                // IOException is caught before the general Exception, so network failures are
                // reported separately from all other errors.
                e.printStackTrace()
                Error(NETWORK_CONNECTION_ERROR)

            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                Error(PARSE_DATA_ERROR)
            }
        }

    override suspend fun loadFile(filename: String): RemoteResult<InputStream> =
        withContext(ioDispatcher) {
            try {
                val response = remoteApi.loadFile(filename)

                if (response.isSuccessful) {
                    val responseBody = response.body()

                    if (responseBody != null) {
                        // The stream reads from the response body, so the caller reads it and
                        // closes it when done.
                        Success(responseBody.byteStream())

                    } else {
                        Error(EMPTY_DATA_ERROR)
                    }

                } else {
                    if (response.code() == 400) {
                        Error(BAD_REQUEST_ERROR)

                    } else {
                        Error(WRONG_PARAMETER_SPECIFICATION_ERROR)
                    }
                }

            } catch (e: IOException) {
                e.printStackTrace()
                Error(NETWORK_CONNECTION_ERROR)

            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                Error(PARSE_DATA_ERROR)
            }
        }

    override suspend fun saveStatistic(statistic: Statistic, apiKey: String): RemoteResult<Unit> =
        withContext(ioDispatcher) {
            try {
                // The API takes apiKey first, the reverse of this method's parameter order.
                val response = remoteApi.saveStatistic(apiKey, statistic)

                if (response.isSuccessful) {
                    val result = response.body()

                    // Even though the result type is Unit, a null body is reported as
                    // EMPTY_DATA_ERROR, not Success.
                    if (result != null) {
                        Success(result)

                    } else {
                        Error(EMPTY_DATA_ERROR)
                    }

                } else {
                    if (response.code() == 400) {
                        Error(BAD_REQUEST_ERROR)

                    } else {
                        Error(WRONG_PARAMETER_SPECIFICATION_ERROR)
                    }
                }

            } catch (e: IOException) {
                e.printStackTrace()
                Error(NETWORK_CONNECTION_ERROR)

            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                Error(PARSE_DATA_ERROR)
            }
        }

    companion object {
        /**
         * Volatile makes a write to INSTANCE visible to all threads.
         */
        @Volatile
        private var INSTANCE: RemoteDataSource? = null

        /**
         * The check and the creation both happen under the lock, so threads calling at once still
         * get a single instance.
         */
        fun getInstance(): RemoteDataSource = synchronized(this) {
            // The first call builds and stores the instance; later calls return the stored one.
            INSTANCE ?: RemoteDataSourceImpl(RemoteApiService.remoteApiService, Dispatchers.IO).apply {
                INSTANCE = this
            }
        }
    }
}
