/*
 * Reports on the active network by reading its NetworkCapabilities from the system
 * ConnectivityManager on each call, and keeps no state between calls. getNetworkConnectionType
 * classifies the transport, while hasNetworkConnection checks whether a cellular, Wi-Fi or
 * Ethernet transport is present. An Ethernet-only network therefore counts as connected but is
 * typed NOT_CONNECTED. Both methods test for a transport, not for verified internet access.
 */
package com.zalnobex.network_connection_manager

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class NetworkConnectionManagerImpl(private val context: Context) : NetworkConnectionManager {
    override fun getNetworkConnectionType(): NetworkConnectionManager.NetworkConnectionType {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // When the capabilities are null, for example when there is no active network, the let
        // block is skipped and the method returns NOT_CONNECTED.
        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

        networkCapabilities?.let {
            // Cellular is checked first, so a network that reports both cellular and Wi-Fi
            // transports is typed MOBILE.
            when {
                it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> return NetworkConnectionManager.NetworkConnectionType.MOBILE
                it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> return NetworkConnectionManager.NetworkConnectionType.WIFI
                else -> {}
            }
        }

        return NetworkConnectionManager.NetworkConnectionType.NOT_CONNECTED
    }

    override fun hasNetworkConnection(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

        networkCapabilities?.let {
            when {
                it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> return true
                it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> return true
                it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> return true
                else -> {}
            }
        }

        return false
    }

    companion object {
        /**
         * Builds a new instance on every call while holding a lock on the companion object; no
         * instance is cached.
         */
        fun getInstance(context: Context): NetworkConnectionManager {
            return synchronized(this) {
                NetworkConnectionManagerImpl(context)
            }
        }
    }
}
