/*
 * Declares suspend Retrofit endpoints for loading an organization, downloading a named file and
 * posting statistics, each returning the raw Response.
 */
package com.zalnobex.remote_data_source.api

import com.zalnobex.remote_data_source.model.Organization
import com.zalnobex.remote_data_source.model.Statistic
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface RemoteApi {
    /**
     * Response lets callers check the HTTP status, since Retrofit does not throw on non-2xx
     * replies here.
     */
    @GET("projects/app/{language_code}/{api_key}")
    suspend fun loadData(
        @Path("language_code") languageCode: String,
        @Path("api_key") apiKey: String
    ): Response<Organization>

    @GET("files/{filename}")
    suspend fun loadFile(@Path("filename") filename: String): Response<ResponseBody>

    /**
     * The header marks the posted Statistic body as JSON.
     */
    @Headers("Content-Type: application/json")
    @POST("statistics/{api_key}")
    suspend fun saveStatistic(@Path("api_key") apiKey: String, @Body statistic: Statistic): Response<Unit>
}
