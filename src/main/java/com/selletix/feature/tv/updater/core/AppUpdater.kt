/*
 * Reads the updater settings from remote config and turns them into an update state, and downloads
 * an update APK. The constructor used decides what source, store and runner hold. getUpdaterStatus
 * works only with the internal constructor and downloadUpdate only with the public one, and any
 * other pairing fails its casts.
 */
package com.selletix.feature.tv.updater.core

import android.util.Log
import config.ConfigFactory as AppInfoProvider
import cleanup.ApkCleaner
import com.ixdezo.config.firebase.model.update.tv.AppUpdaterConfig
import app.remoteconfig.types.RemoteConfigModule
import app.device3.DeviceEnvironment
import com.google.gson.Gson as JsonSerializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.update.NoUpdateState
import app.update.UpdateRequiredState
import flavor.FlavorProvider as PlatformInfoProvider
import updatelog.UpdateFlowLogger as StatusStore
import java.io.File

class AppUpdater {
    // Contents depend on the constructor used: downloader or config module
    private val source: Any

    // File provider or status store
    private val store: Any

    // Apk cleaner or coroutine scope
    private val runner: Any

    /**
     * Download side: keeps the downloader, directory provider and cleaner that downloadUpdate
     * casts back.
     */
    constructor(
        downloader: ApkDownloader,
        fileProvider: DeviceEnvironment,
        cleaner: ApkCleaner
    ) {
        source = downloader
        store = fileProvider
        runner = cleaner
    }

    internal constructor(
        configModule: RemoteConfigModule,
        appInfoProvider: AppInfoProvider,
        platformInfoProvider: PlatformInfoProvider,
        statusStore: StatusStore,
        scope: CoroutineScope
    ) {
        source = configModule
        store = statusStore
        runner = scope
    }

    suspend fun getUpdaterStatus(): Any {
        // The refresh is launched on the stored scope and joined, so the value below is read only
        // after refresh returns.
        val statusStore = store as StatusStore
        (runner as CoroutineScope).launch {
            (source as RemoteConfigModule).refresh()
        }.join()
        val value = (source as RemoteConfigModule)
            .getValue("feature_app_updater_config", String::class) as String
        // A blank value and unparsable JSON both give null, which ends in NoUpdateState.
        val parsed: Any? = if (value.isBlank()) {
            Log.d("RemoteConfigModule", "RemotePlayerEngineConfig: isEmpty")
            null
        } else {
            val result = runCatching { JsonSerializer().fromJson(value, AppUpdaterConfig::class.java) }
            if (result.exceptionOrNull() != null) {
                Log.e(
                    "RemoteConfigModule",
                    "Cannot fetch type value with type ${AppUpdaterConfig::class.java.name} by key: feature_app_updater_config"
                )
            }
            result.getOrNull()
        }
        val config = parsed as AppUpdaterConfig?
        if (config != null) {
            // Steps from an earlier check are dropped before this check logs new ones.
            statusStore.steps.clear()
            if (config.market != null || config.nonMarket != null) {
                statusStore.logStep(false, "m")
                // Only the nonMarket entry is used, and only when isValid passes; a missing
                // frequency defaults to 1, which shows the offer on every launch.
                val updaterConfig = config.nonMarket?.takeIf { it.isValid() }
                if (updaterConfig != null) {
                    val url = updaterConfig.updateUrl.orEmpty()
                    return UpdateRequiredState(
                        updaterConfig.minSupported,
                        updaterConfig.minRecommended,
                        url,
                        updaterConfig.updateShowFrequency ?: 1
                    )
                }
            }
        }
        return NoUpdateState
    }

    suspend fun downloadUpdate(url: String): Result<File> {
        (runner as ApkCleaner).cleanUp()
        val dir = (store as DeviceEnvironment).getApkUpdatesDir()
        val filename = "update_${System.currentTimeMillis()}.apk"
        val file = File(dir, filename)
        return (source as ApkDownloader).downloadApk(url, file).map { file }
    }
}
