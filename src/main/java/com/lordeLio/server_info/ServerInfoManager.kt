/*
 * Loads, caches and stores the active server configuration as JSON under one SharedPreferences
 * key. getServerInfo builds the cached value once. prepareServerInfo parses the stored JSON and
 * repairs its auth url, or falls back to the production configuration and writes that back.
 * changeServer builds a fresh configuration for the chosen environment from ServerParams and
 * stores it, but it leaves the cached object alone, so getServerInfo on the same instance keeps
 * returning the earlier value.
 */
package com.lordeLio.server_info

import android.content.SharedPreferences
import com.google.gson.JsonSyntaxException
import com.google.gson.Gson as JsonSerializer
import app.dispatch2.StringSearch

/**
 * Actual info about the API server. Useful for handle the server configuration at runtime.
 */
class ServerInfoManager(
    private val sharedPrefs: SharedPreferences,
    private val serverParams: ServerParams,
) {

    companion object {
        private const val PREF_KEY = "server_info"
    }

    /**
     * Each of these values is read from ServerParams on first use and then kept, so later changes
     * seen through ServerParams do not reach this manager.
     */
    private val devUrl: String by lazy { serverParams.devUrl }
    private val prodUrl: String by lazy { serverParams.prodUrl }
    private val preProdUrl: String by lazy { serverParams.preProdUrl }
    private val devKyivstarAuthUrl: String by lazy { serverParams.authDevUrl }
    private val prodKyivstarAuthUrl: String by lazy { serverParams.authProdUrl }
    private val preProdKyivstarAuthUrl: String by lazy { serverParams.authPreProdUrl }
    private val providerId: String by lazy { serverParams.providerId }

    private val gson = JsonSerializer()

    /**
     * Rebuilds a stored record field by field and replaces only serverKyivstarAuth. Gson can leave
     * that field null despite its non-null type, and in that case the default for the stored
     * environment is used.
     */
    private fun checkAndMigrate(old: ServerInfo): ServerInfo {
        // Stored info may lack the auth url; fall back to the environment's default
        val serverKyivstarAuth = try {
            old.serverKyivstarAuth
        } catch (e: Throwable) {
            null
        } ?: createServerInfo(old.environment).serverKyivstarAuth
        return ServerInfo(
            environment = old.environment,
            server = old.server,
            serverWithSuffix = old.serverWithSuffix,
            serviceProviderId = old.serviceProviderId,
            serverKyivstarAuth = serverKyivstarAuth
        )
    }

    /**
     * Cached result of getServerInfo. It is null until the first call and is assigned only inside
     * that call's synchronized block.
     */
    private var serverInfo: ServerInfo? = null

    private fun createDevServerInfo(): ServerInfo {
        return ServerInfo(
            environment = ServerInfo.Environment.DEV,
            server = devUrl,
            serverWithSuffix = prepareServerWithSuffix(devUrl),
            serviceProviderId = providerId,
            serverKyivstarAuth = devKyivstarAuthUrl
        )
    }

    private fun createPreProdServerInfo(): ServerInfo {
        return ServerInfo(
            environment = ServerInfo.Environment.PRE_PROD,
            server = preProdUrl,
            serverWithSuffix = prepareServerWithSuffix(preProdUrl),
            serviceProviderId = providerId,
            serverKyivstarAuth = preProdKyivstarAuthUrl
        )
    }

    private fun createProdServerInfo(): ServerInfo {
        return ServerInfo(
            environment = ServerInfo.Environment.PROD,
            server = prodUrl,
            serverWithSuffix = prepareServerWithSuffix(prodUrl),
            serviceProviderId = providerId,
            serverKyivstarAuth = prodKyivstarAuthUrl
        )
    }

    /**
     * Each environment has its own builder that fills every field from ServerParams. For example,
     * PRE_PROD takes preProdUrl, its suffixed form and authPreProdUrl.
     */
    private fun createServerInfo(serverEnvironment: ServerInfo.Environment): ServerInfo {
        return when (serverEnvironment) {
            ServerInfo.Environment.DEV -> createDevServerInfo()
            ServerInfo.Environment.PROD -> createProdServerInfo()
            ServerInfo.Environment.PRE_PROD -> createPreProdServerInfo()
        }
    }

    private fun prepareServerInfo(): ServerInfo {
        // getString returns null when nothing is stored, and fromJson then returns null as well,
        // so a first run reaches the production default below.
        val serverInfoJson = sharedPrefs.getString(PREF_KEY, null)
        try {
            val persisted = gson.fromJson(serverInfoJson, ServerInfo::class.java)
            // The environment is checked separately because a partial record can lack it, and
            // checkAndMigrate needs it to pick a default auth url.
            val persistedEnvironment: ServerInfo.Environment? = persisted?.environment
            if (persisted != null && persistedEnvironment != null) {
                return checkAndMigrate(persisted)
            }
        } catch (e: JsonSyntaxException) {
            // Broken stored value: fall back to the default below
        }
        // Production is the fallback for both an empty and an unparsable stored value, and it is
        // written back so later loads find a valid record.
        val defaultServerInfo = createProdServerInfo()
        saveAsync(defaultServerInfo)
        return defaultServerInfo
    }

    /**
     * Adds the media-stb-ws path with exactly one slash before it: both "host/" and "host" become
     * "host/media-stb-ws/".
     */
    private fun prepareServerWithSuffix(serverUrl: String): String {
        val urlBuilder = StringBuilder(serverUrl)
        if (StringSearch.endsWith(serverUrl, "/", false)) {
            urlBuilder.append("media-stb-ws/")
        } else {
            urlBuilder.append("/media-stb-ws/")
        }
        return urlBuilder.toString()
    }

    private fun saveAsync(serverInfo: ServerInfo) {
        val json = gson.toJson(serverInfo)
        // apply updates the in-memory preferences at once and writes to disk in the background.
        sharedPrefs.edit().putString(PREF_KEY, json).apply()
    }

    private fun saveSync(serverInfo: ServerInfo) {
        val json = gson.toJson(serverInfo)
        // commit blocks until the write finishes; its boolean result is ignored.
        sharedPrefs.edit().putString(PREF_KEY, json).commit()
    }

    /**
     * Persist the server info object according to the given Environment.
     */
    fun changeServer(
        serverEnvironment: ServerInfo.Environment,
        saveSynchronized: Boolean = false
    ) {
        // The new record always takes the defaults from ServerParams, so any auth url kept in an
        // older stored record is replaced.
        val newServerInfo = createServerInfo(serverEnvironment)
        // Pass true when the value must be on disk before the next step, because commit returns
        // only after writing.
        if (saveSynchronized) {
            saveSync(newServerInfo)
        } else {
            saveAsync(newServerInfo)
        }
    }

    /**
     * Reads ServerParams directly rather than the lazy fields, and it returns the value for the
     * requested environment, whichever environment is active.
     */
    fun getAuthUrl(serverEnvironment: ServerInfo.Environment): String {
        return when (serverEnvironment) {
            ServerInfo.Environment.DEV -> serverParams.authDevUrl
            ServerInfo.Environment.PROD -> serverParams.authProdUrl
            ServerInfo.Environment.PRE_PROD -> serverParams.authPreProdUrl
        }
    }

    fun getServerInfo(): ServerInfo {
        // The first read skips locking once a value is cached. The second read inside synchronized
        // stops two threads from both preparing and saving a default.
        return serverInfo ?: synchronized(this) { serverInfo ?: prepareServerInfo().also { serverInfo = it } }
    }

}
