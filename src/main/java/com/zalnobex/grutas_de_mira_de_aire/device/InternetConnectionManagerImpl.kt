/*
 * Exposes the device's network check to the domain layer through one lazily created, shared
 * instance that wraps the network connection library. hasInternetConnection returns exactly what
 * hasNetworkConnection reports, with no check of its own.
 */
package com.zalnobex.grutas_de_mira_de_aire.device

import android.content.Context

import com.zalnobex.domain.device.InternetConnectionManager
import com.zalnobex.network_connection_manager.NetworkConnectionManager
import com.zalnobex.network_connection_manager.NetworkConnectionManagerImpl

class InternetConnectionManagerImpl(private val networkConnectionManager: NetworkConnectionManager) : InternetConnectionManager {
    companion object {
        @Volatile
        private var instance: InternetConnectionManager? = null
        /**
         * The context is used only when the first instance is built; later calls ignore it and
         * return the cached object.
         */
        fun getInstance(context: Context): InternetConnectionManager {
            return synchronized(this) {
                instance ?: InternetConnectionManagerImpl(
                    networkConnectionManager = NetworkConnectionManagerImpl.getInstance(context),
                ).also { instance = it }
            }
        }
    }

    override fun hasInternetConnection(): Boolean
        = networkConnectionManager.hasNetworkConnection()
}
