/*
 * Drives NetworkConnectionManagerImpl by replacing the capabilities of the active network in
 * Robolectric's connectivity manager, then reading whether a connection exists and what type it
 * is. activeNetworkWith starts from empty capabilities and adds each given transport. The same
 * manager is queried before and after a change within one test, so it reads the capabilities at
 * call time, not when it was built.
 */
package com.zalnobex.network_connection_manager

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class NetworkConnectionManagerImplTest {
    private val context = RuntimeEnvironment.getApplication()
    private val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
    private val manager = NetworkConnectionManagerImpl.getInstance(context)

    /**
     * Replaces all earlier transports rather than adding to them, so calling it with no arguments
     * leaves a network with no transport.
     */
    private fun activeNetworkWith(vararg transports: Int) {
        val capabilities = ShadowNetworkCapabilities.newInstance()
        transports.forEach { Shadow.extract<ShadowNetworkCapabilities>(capabilities).addTransportType(it) }
        shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.activeNetwork, capabilities)
    }

    @Test
    fun tellsConnectedFromNotConnected() {
        activeNetworkWith(NetworkCapabilities.TRANSPORT_WIFI)
        assertTrue(manager.hasNetworkConnection())
        assertEquals(NetworkConnectionManager.NetworkConnectionType.WIFI, manager.getNetworkConnectionType())

        // With no transport at all, the network counts as no connection.
        activeNetworkWith()
        assertFalse(manager.hasNetworkConnection())
        assertEquals(NetworkConnectionManager.NetworkConnectionType.NOT_CONNECTED, manager.getNetworkConnectionType())
    }

    @Test
    fun ethernetIsAConnectionButNotAType() {
        // Ethernet counts as a connection, yet the reported type is NOT_CONNECTED, so the type
        // cannot be used to decide whether a connection exists.
        activeNetworkWith(NetworkCapabilities.TRANSPORT_ETHERNET)
        assertTrue(manager.hasNetworkConnection())
        assertEquals(NetworkConnectionManager.NetworkConnectionType.NOT_CONNECTED, manager.getNetworkConnectionType())
    }
}
