package com.zalnobex.network_connection_manager

interface NetworkConnectionManager {
    /**
     * Get network connection type.
     */
    fun getNetworkConnectionType(): NetworkConnectionType

    /**
     * Returns a boolean indicating whether it has or not network connection.
     */
    fun hasNetworkConnection(): Boolean

    /**
     * NOT_CONNECTED also covers any transport other than cellular or Wi-Fi.
     */
    enum class NetworkConnectionType {
        NOT_CONNECTED, WIFI, MOBILE
    }
}
