/*
 * Declares the remote operations: loading organization data for a language, downloading a file as
 * a stream and sending a statistic. Each one reports failure as a RemoteResult carrying a
 * RemoteError instead of throwing.
 */
package com.zalnobex.remote_data_source

import com.zalnobex.remote_data_source.model.Organization
import com.zalnobex.remote_data_source.model.Statistic
import java.io.InputStream

interface RemoteDataSource {
    suspend fun loadData(languageCode: String, apiKey: String): RemoteResult<Organization>
    suspend fun loadFile(filename: String): RemoteResult<InputStream>
    suspend fun saveStatistic(statistic: Statistic, apiKey: String): RemoteResult<Unit>

    enum class RemoteError {
        UNKNOWN_ERROR,
        EMPTY_DATA_ERROR,
        BAD_REQUEST_ERROR,
        WRONG_PARAMETER_SPECIFICATION_ERROR,
        NETWORK_CONNECTION_ERROR,
        PARSE_DATA_ERROR
    }
}
