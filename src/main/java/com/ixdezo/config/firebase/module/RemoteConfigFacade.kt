/*
 * Gives the app one entry point to remote config, drawing on two sources. Typed configs and flags
 * cached on the holder fall back to defaults or false while they are null. Keyed reads go straight
 * to the wrapper. HTTP caching can be read both ways.
 */
package com.ixdezo.config.firebase.module

import com.ixdezo.config.firebase.model.lite_mode.LiteModeConfig
import com.ixdezo.config.firebase.model.tracing.AppTraceConfig
import configapi.RemoteConfigProvider
import kotlinx.coroutines.flow.Flow
import remoteconfig.RemoteConfigWrapper

class RemoteConfigFacade(
    val remoteConfigsHolder: RemoteConfigsHolder,
    val remoteConfig: RemoteConfigWrapper
) : RemoteConfigProvider {

    fun getAppTraceConfig(): AppTraceConfig {
        return remoteConfigsHolder.appTraceConfig ?: AppTraceConfig()
    }

    fun getLiteModeConfig(): LiteModeConfig {
        return remoteConfigsHolder.liteModeConfig ?: LiteModeConfig()
    }

    fun observeHttpCachingEnabled(): Flow<Boolean> {
        return remoteConfigsHolder.observeHttpCachingEnabledConfig()
    }

    /** The store the typed values are read from. */
    val configStore: RemoteConfigWrapper
        get() = remoteConfig

    fun getConfig(): LiteModeConfig = getLiteModeConfig()

    /**
     * The reified type supplies the class the wrapper needs, so callers can write
     * getValue<Boolean>(key) without passing it.
     */
    inline fun <reified T : Any> getValue(key: String): T = remoteConfig.getValue(key, T::class)

    /**
     * Reads the key from the wrapper on each call, unlike observeHttpCachingEnabled, which goes
     * through the holder's flow.
     */
    fun isHttpCachingEnabled(): Boolean = remoteConfig.getValue(HTTP_CACHING_ENABLED_KEY, Boolean::class)

    /** Off until the remote config has delivered the flag. */
    fun getAvailablePromoCheckServiceEnabled(): Boolean = remoteConfigsHolder.availablePromoCheckServiceEnabled ?: false

    /** Login by QR code; off until the remote config has delivered the flag. */
    val isFeatureQrLoginFeatureEnabled: Boolean
        get() = remoteConfigsHolder.qrCodeLoginEnabled ?: false

    companion object {
        private const val HTTP_CACHING_ENABLED_KEY = "http_caching_enabled_config"
    }
}
