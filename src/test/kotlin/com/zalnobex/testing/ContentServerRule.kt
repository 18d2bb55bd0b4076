package com.zalnobex.testing

import com.zalnobex.remote_data_source.RemoteDataSourceImpl
import com.zalnobex.remote_data_source.api.RemoteApi
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.Properties
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.junit.rules.ExternalResource
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Runs the stand-in content server (stubs/content-server/ContentServer.java) in a child JVM on a free loopback
 * port and points the app at it through the content.server.url property. RemoteApiService reads that property
 * once, so the port is chosen once per test JVM: a test may stop the server and the next one starts it again on
 * the same port. Its output goes to target/content-server.log.
 */
class ContentServerRule : ExternalResource() {

    override fun before() = start()

    fun start() {
        pointRemoteDataSourceAtServer()
        if (accepts()) return
        process = ProcessBuilder(File(System.getProperty("java.home"), "bin/java").path, SOURCE.path, port.toString())
            .redirectErrorStream(true)
            .redirectOutput(ProcessBuilder.Redirect.appendTo(File("target/content-server.log")))
            .start()
        val deadline = System.currentTimeMillis() + 60_000
        while (!accepts()) {
            check(process!!.isAlive && System.currentTimeMillis() < deadline) {
                "content server did not start, see target/content-server.log"
            }
            Thread.sleep(100)
        }
    }

    /**
     * RemoteApiService reads content.server.url once, when the test JVM's first application starts, which is
     * before any rule runs: the remote data source singleton is built again on this server's address.
     */
    private fun pointRemoteDataSourceAtServer() {
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1:$port/").addConverterFactory(GsonConverterFactory.create())
            .build().create(RemoteApi::class.java)
        RemoteDataSourceImpl::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null,
            RemoteDataSourceImpl::class.java.getDeclaredConstructor(RemoteApi::class.java, CoroutineDispatcher::class.java)
                .apply { isAccessible = true }.newInstance(api, Dispatchers.IO))
    }

    /** Stops the server this rule started; requests then meet a closed port. */
    fun stop() {
        process?.apply { destroy(); waitFor() }
        process = null
    }

    companion object {
        private val SOURCE = File("stubs/content-server/ContentServer.java").absoluteFile

        /** The organization's api key, as the stand-in's data/server.properties holds it. */
        val API_KEY: String = Properties().apply {
            File(SOURCE.parentFile, "data/server.properties").reader().use { load(it) }
        }.getProperty("api.key")

        /** The port of this JVM's stand-in; the first read sets content.server.url. */
        val port: Int by lazy {
            System.getProperty("content.server.url")?.let { Regex(":(\\d+)/").find(it)!!.groupValues[1].toInt() }
                ?: ServerSocket(0, 0, InetAddress.getLoopbackAddress()).use { it.localPort }.also {
                    System.setProperty("content.server.url", "http://127.0.0.1:$it/")
                }
        }

        private var process: Process? = null

        init {
            Runtime.getRuntime().addShutdownHook(Thread { process?.destroy() })
        }

        private fun accepts(): Boolean = try {
            Socket().use { it.connect(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 500) }
            true
        } catch (e: java.io.IOException) {
            false
        }
    }
}
