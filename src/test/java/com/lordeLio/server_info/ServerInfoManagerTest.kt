/*
 * Checks how ServerInfoManager turns the environment stored under the "server_info" preference
 * into a base URL, a suffixed API URL and an auth URL. A local ServerParams gives each environment
 * its own port, so every URL shows which environment was chosen. A new manager is built after each
 * change to read what was stored. The tests cover three cases: nothing stored, a switch to each
 * environment, and a damaged stored value.
 */
package com.lordeLio.server_info

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.selletix.feature.tv.packages.api.model.AppEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import resources.ResourceProvider

/** Which server each environment points the app at, as stored in the "server_info" preference. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // App is not in the build yet
class ServerInfoManagerTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val prefs = context.getSharedPreferences("server_info_test", Context.MODE_PRIVATE)

    /** The app's resource values give one address for all three; distinct ones show which is chosen. */
    private val params = object : ServerParams {
        override val anonymousLogin = "anonymous"
        override val anonymousPassword = "anonymous"
        override val devUrl = "http://127.0.0.1:8081"
        override val prodUrl = "http://127.0.0.1:8082/"
        override val preProdUrl = "http://127.0.0.1:8083"
        override val authDevUrl = "http://127.0.0.1:8081/qr/"
        override val authPreProdUrl = "http://127.0.0.1:8083/qr/"
        override val authProdUrl = "http://127.0.0.1:8082/qr/"
        override val providerId = "provider"
        override val resolutionServer = ""
    }

    @Test
    fun withNothingStoredTheAppResourcesGiveProductionOnTheStandInServer() {
        // Params from app resources are used here, so the default URLs come from the app's string
        // values, the same server string BindingInflateTest reads.
        val info = ServerInfoManager(prefs, ServerParamsImpl(ResourceProvider(context))).getServerInfo()
        assertEquals(ServerInfo.Environment.PROD, info.environment)
        assertEquals("http://127.0.0.1:8089/", info.server)
        assertEquals("http://127.0.0.1:8089/media-stb-ws/", info.serverWithSuffix)
        assertEquals("http://127.0.0.1:8089/qr/", info.serverKyivstarAuth)
        // the default is written back, so the next start reads the same choice
        assertEquals(ServerInfo.Environment.PROD, ServerInfoManager(prefs, params).getServerInfo().environment)
    }

    @Test
    fun eachEnvironmentGivesItsOwnBaseUrl() {
        val expected = mapOf(
            ServerInfo.Environment.DEV to listOf("http://127.0.0.1:8081", "http://127.0.0.1:8081/media-stb-ws/", "http://127.0.0.1:8081/qr/"),
            ServerInfo.Environment.PRE_PROD to listOf("http://127.0.0.1:8083", "http://127.0.0.1:8083/media-stb-ws/", "http://127.0.0.1:8083/qr/"),
            ServerInfo.Environment.PROD to listOf("http://127.0.0.1:8082/", "http://127.0.0.1:8082/media-stb-ws/", "http://127.0.0.1:8082/qr/"),
        )
        val appEnvironment = mapOf(
            ServerInfo.Environment.DEV to AppEnvironment.DEV,
            ServerInfo.Environment.PRE_PROD to AppEnvironment.PRE_PROD,
            ServerInfo.Environment.PROD to AppEnvironment.PROD,
        )
        for ((environment, urls) in expected) {
            // saveSynchronized = true is passed so the choice is stored before the next manager,
            // built on the following line, reads the preference.
            ServerInfoManager(prefs, params).changeServer(environment, saveSynchronized = true)
            // a switch takes effect for a new manager (a new process)
            val manager = ServerInfoManager(prefs, params)
            val info = manager.getServerInfo()
            assertEquals(environment, info.environment)
            assertEquals(urls, listOf(info.server, info.serverWithSuffix, info.serverKyivstarAuth))
            // getAuthUrl gives the same auth URL for the environment as the info's third URL.
            assertEquals(urls[2], manager.getAuthUrl(environment))
            // AppEnvironmentProviderImpl maps the manager's environment one to one onto
            // AppEnvironment, as the map above spells out.
            assertEquals(appEnvironment[environment], AppEnvironmentProviderImpl(manager).getEnvironment())
        }
    }

    @Test
    fun brokenStoredValueFallsBackToProduction() {
        // commit writes synchronously, so the damaged value is in the preferences before the
        // manager below reads them.
        prefs.edit().putString("server_info", "{not json").commit()
        assertEquals("http://127.0.0.1:8082/", ServerInfoManager(prefs, params).getServerInfo().server)
    }
}
