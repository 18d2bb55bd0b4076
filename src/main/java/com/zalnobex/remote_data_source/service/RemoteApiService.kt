package com.zalnobex.remote_data_source.service

import com.zalnobex.remote_data_source.api.RemoteApi
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit requires the base URL to end with "/" so relative endpoint paths resolve under it.
 * The Java system property content.server.url, when set, is used instead (e.g. a stand-in server).
 */
private const val BASE_URL      = "https://api.management.example/"

object RemoteApiService {

    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("content.server.url", BASE_URL))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * Created eagerly, so the lazy Retrofit is built as soon as this object is first touched.
     */
    val remoteApiService: RemoteApi = retrofit.create(RemoteApi::class.java)

}
