/*
 * Keeps the app's parsed remote configuration values in memory and refreshes them when keys
 * change. fetchConfigs asks Firebase Remote Config to fetch and activate, then passes the returned
 * key set to onUpdate. Later key changes arrive through the same RemoteConfigUpdateListener
 * callback. onUpdate matches each key by its literal name, reads the raw value through
 * RemoteConfigModule, and either stores a parsed result in a public nullable property or pushes it
 * into a MutableStateFlow. The player fallback, player configuration and HTTP caching values are
 * exposed as flows. The other values are plain properties that stay null until their key has been
 * handled.
 */
package com.ixdezo.config.firebase.module

import android.util.Log
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.ixdezo.config.firebase.model.advertising.AdBannerPlacingConfig
import com.ixdezo.config.firebase.model.catfish.PromoCatfishBannerLockedUpPeriod
import com.ixdezo.config.firebase.model.catfish.TimePeriodRemoteConfigParam
import com.ixdezo.config.firebase.model.info_banner.InfoBannersConfig
import com.ixdezo.config.firebase.model.lite_mode.LiteModeConfig
import com.ixdezo.config.firebase.model.metroplitka.AbMetroplitkaConfigAnalyticName
import com.ixdezo.config.firebase.model.metroplitka.AbMetroplitkaRemoteConfig
import com.ixdezo.config.firebase.model.metroplitka.AbMetroplitkaRemoteConfigName
import com.ixdezo.config.firebase.model.player.analytic.PrineNixConfig
import com.ixdezo.config.firebase.model.player.config.PlayerConfigurationConfig
import com.ixdezo.config.firebase.model.player.engine.RemotePlayerEngineConfig
import com.ixdezo.config.firebase.model.player_fallback.PlayerFallbackConfig
import com.ixdezo.config.firebase.model.rate_us.RateUsPopupConfig
import com.ixdezo.config.firebase.model.securitymode.SecurityModeConfig
import com.ixdezo.config.firebase.model.tracing.AppTraceConfig
import com.ixdezo.config.firebase.model.url.UrlResolveRulesConfig
import com.ixdezo.config.firebase.model.vast.AdConfigGlobal
import com.ixdezo.config.firebase.model.vast.VastConfig
import app.config2.AppDateTimeConfig
import fallback.PlayerFallbackMapper
import giveaways.InAppGiveawaysConfig
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import listener.RemoteConfigUpdateListener
import app.logging.Logger2
import app.paging.RemotePagingConfig
import performance.PerformanceConfig
import app.player3.PlayerConfiguration
import app.player.manifest.PlayerManifestMapper
import app.remoteconfig.types.RemoteConfigModule
import app.misc.UnavailableAssetSpPlusBundleRemoteConfig

/**
 * The constructor is internal, so instances can only be created inside this module. The two
 * mappers turn the parsed player JSON models into the PerformanceConfig and PlayerConfiguration
 * types that the flows publish.
 */
class RemoteConfigsHolder internal constructor(
    internal val remoteConfig: RemoteConfigModule,
    private val playerFallbackMapper: PlayerFallbackMapper,
    private val playerConfigMapper: PlayerManifestMapper,
) : RemoteConfigUpdateListener {

    /**
     * Returns the same RemoteConfigModule instance that was passed to the constructor, under a
     * second name.
     */
    internal val configSource: RemoteConfigModule
        get() = remoteConfig

    /**
     * The plain properties below have public setters and start as null. onUpdate overwrites a
     * property only when its key appears in an update. A null therefore means either that the key
     * has not been handled yet or that its parser produced null.
     */
    var prineNixConfig: PrineNixConfig? = null

    var appTraceConfig: AppTraceConfig? = null

    var adConfigGlobal: AdConfigGlobal? = null

    var remotePlayerEngineConfig: RemotePlayerEngineConfig? = null

    /**
     * Holds only the enabled entries, copied into a fresh ArrayList by parseVastConfigs. It is set
     * together with adConfigGlobal in the vast_config branch.
     */
    var vastConfigs: ArrayList<VastConfig>? = null

    var promoCatfishLockedUpPeriod: PromoCatfishBannerLockedUpPeriod? = null

    var featureVastEnabled: Boolean? = null

    var qrCodeLoginEnabled: Boolean? = null

    var autoPlayNextMovieConfig: String? = null

    /**
     * Stored in milliseconds, although the remote key gives minutes; the conversion happens in the
     * expiration_time_in_minutes_config branch of onUpdate.
     */
    var expirationTimeMillis: Long? = null

    var adBannerPlacingConfig: AdBannerPlacingConfig? = null

    var decreaseSpeedExperiment: Boolean? = null

    var appDateTimeConfig: AppDateTimeConfig? = null

    var rateUsPopupConfig: RateUsPopupConfig? = null

    /**
     * Maps plugin names to on/off flags. After its key has been handled it is an empty map rather
     * than null, because parsePlayerPluginConfig never returns null.
     */
    var playerPluginConfig: Map<String, Boolean>? = null

    var liteModeConfig: LiteModeConfig? = null

    var splashBannerRequestEnabled: Boolean? = null

    var availablePromoCheckServiceEnabled: Boolean? = null

    var securityModeConfig: SecurityModeConfig? = null

    var androidUnavailableAssetConfig: UnavailableAssetSpPlusBundleRemoteConfig? = null

    var bannerAndCatfishSpPlusEnabled: Boolean? = null

    /**
     * Starts at null, so collectors of playerFallback get nothing from this state flow until
     * player_fallback_config has been handled. filterNotNull drops that initial null.
     */
    private val playerFallbackFlow: MutableStateFlow<PerformanceConfig?> = MutableStateFlow(null)

    // Emits the current fallback config on collection start, then every update of the flow above.
    val playerFallback: Flow<PerformanceConfig> =
        playerFallbackFlow.onStart { emit(parsePlayerFallbackConfig()) }.filterNotNull().distinctUntilChanged()

    private val playerConfigFlow: MutableStateFlow<PlayerConfiguration?> = MutableStateFlow(null)
    /**
     * Uses the same pipeline as playerFallback. onStart parses player_config directly, so a
     * collector gets a value even before any update. distinctUntilChanged then drops the repeat
     * when the state flow holds an equal configuration: if onStart emits configuration A and the
     * flow already holds A, the collector receives A once.
     */
    val playerConfig: Flow<PlayerConfiguration> =
        playerConfigFlow.onStart { emit(parsePlayerConfig()) }.filterNotNull().distinctUntilChanged()

    /**
     * Holds null until http_caching_enabled_config is handled. Unlike the player flows it has no
     * onStart parse, so observers wait for the first update.
     */
    private val httpCachingEnabledFlow: MutableStateFlow<Boolean?> = MutableStateFlow(null)

    /**
     * Yields the caching flag without nulls and without consecutive repeats. Because a StateFlow
     * already ignores an assignment equal to its current value, setting true twice in a row
     * reaches collectors once.
     */
    fun observeHttpCachingEnabledConfig(): Flow<Boolean> = httpCachingEnabledFlow.filterNotNull().distinctUntilChanged()

    /**
     * Called once from App.onCreate: fetches and activates the remote values, then reads every
     * known key once through onUpdate, so the holder starts with the activated values.
     */
    fun fetchConfigs() {
        // The instance comes from the default Firebase singleton, not from remoteConfig. The key
        // set handed to onUpdate is therefore read from that default instance.
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // The completion listener runs whether the fetch succeeded or failed. After a failed
        // fetch, onUpdate still runs and reads whichever values are active at that moment.
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener {
            onUpdate(firebaseRemoteConfig.getKeysByPrefix(""))
        }
    }

    /**
     * Dispatches each updated key to its handler; keys with no matching branch are only logged.
     * Handlers run in the iteration order of the set. Each branch rereads its value at call time
     * instead of using data passed in, so repeating a key simply repeats the read and replaces the
     * stored result.
     */
    override fun onUpdate(updatedKeys: Set<String>) {
        // The raw Firebase instance held by the module. The rate-us and pagination branches read
        // their strings from it directly instead of going through getValue.
        val service = remoteConfig.firebaseConfig

        updatedKeys.forEach { key ->
            Logger2.info("Config by key: $key updated")
            when (key) {
                "metroplitka_experiment" -> {
                    val stringValue = remoteConfig.getValue("metroplitka_experiment", String::class)
                    try {
                        RemoteConfigModule.parseAbMetroplitkaConfig(stringValue)
                    } catch (e: JsonParseException) {
                        AbMetroplitkaRemoteConfig(
                            isExperimentActive = false,
                            serviceName = AbMetroplitkaRemoteConfigName.BIG,
                            nameForAnalytic = AbMetroplitkaConfigAnalyticName.A
                        )
                    }
                }

                "auto_play_next_movie_config" -> {
                    // Kept as the raw string; no parsing happens at this point.
                    autoPlayNextMovieConfig =
                        remoteConfig.getValue("auto_play_next_movie_config", String::class)
                }

                "player_config" -> {
                    // update ignores the previous value and replaces it with a fresh parse. If the
                    // parse gives null, the flow goes back to null, and filterNotNull keeps
                    // collectors on their last delivered configuration.
                    playerConfigFlow.update { parsePlayerConfig() }
                }

                "feature_screen_capture_protection" -> {
                    val screenCaptureProtectEnabled =
                        remoteConfig.getValue("feature_screen_capture_protection", Boolean::class)
                }

                "available_promo_checkservice_enabled" -> {
                    // Boolean keys like this one are read through the typed getter and stored as
                    // they are, replacing the previous value.
                    availablePromoCheckServiceEnabled =
                        remoteConfig.getValue("available_promo_checkservice_enabled", Boolean::class)
                }

                "config_info_banners" -> {
                    val stringValue = remoteConfig.getValue("config_info_banners", String::class)
                    val config = if (stringValue.isBlank()) {
                        Log.d("RemoteConfigModule", "RemotePlayerEngineConfig: isEmpty")
                        null
                    } else {
                        kotlin.runCatching {
                            Gson().fromJson(stringValue, InfoBannersConfig::class.java)
                        }.onFailure {
                            Log.e("RemoteConfigModule", "Cannot fetch type value with type ${InfoBannersConfig::class.java.name} by key: config_info_banners")
                        }.getOrNull()
                    }
                }

                "experiment_compose_config" -> {
                    val stringValue = remoteConfig.getValue("experiment_compose_config", String::class)
                    if (stringValue.isBlank()) {
                        emptyMap<String, Any>()
                    } else {
                        try {
                            val jsonSerializer = Gson()
                            val json = jsonSerializer.fromJson<Map<String, Any>>(
                                stringValue,
                                object : TypeToken<Map<String, Any>>() {}.type,
                            ) ?: emptyMap()
                            json
                        } catch (e: Exception) {
                            Log.e("RemoteConfigModule", "Failed to parse Compose feature config: $e")
                            emptyMap<String, Any>()
                        }
                    }
                }

                "security_mode_config" -> {
                    // Parsing and defaults for this key and for lite_mode_config are handled
                    // inside RemoteConfigModule; this branch only stores the result.
                    securityModeConfig = remoteConfig.getSecurityModeConfig()
                }

                "lite_mode_config" -> {
                    liteModeConfig = remoteConfig.getLiteModeConfig()
                }

                "app_tracing_config" -> {
                    // parseAppTraceConfig returns null for blank or malformed text, and that null
                    // replaces any earlier trace config.
                    appTraceConfig = parseAppTraceConfig()
                }

                "splash_banner_request_enable" -> {
                    splashBannerRequestEnabled =
                        remoteConfig.getValue("splash_banner_request_enable", Boolean::class)
                }

                "player_analytics_config" -> {
                    prineNixConfig = parsePrineNixConfig()
                }

                "promo_catfish_locked_up_period_map" -> {
                    // Never null after this branch, because parsePromoCatfishLockedUpPeriod falls
                    // back to DEFAULT.
                    promoCatfishLockedUpPeriod = parsePromoCatfishLockedUpPeriod()
                }

                "ad_banner_placing" -> {
                    // createAdBannerPlacingConfig also always returns a value, falling back to the
                    // all-off default when the JSON is blank or malformed.
                    adBannerPlacingConfig = createAdBannerPlacingConfig()
                }

                "rate_us_popup_config" -> {
                    // Every update for this key is parsed again and replaces the previous value.
                    // If the JSON cannot be parsed or parses to null, the
                    // value becomes RateUsPopupConfig.Default and never stays null.
                    rateUsPopupConfig = run {
                        // Reads straight from the Firebase instance rather than through
                        // remoteConfig.getValue, unlike most other keys.
                        val configValue = service.getString("rate_us_popup_config")
                        kotlin
                            .runCatching {
                                Gson().fromJson(configValue, RateUsPopupConfig::class.java)
                            }
                            .getOrNull() ?: RateUsPopupConfig.Default
                    }
                }

                "player_engine_config" -> {
                    remotePlayerEngineConfig = parsePlayerEngineConfig()
                }

                "http_caching_enabled_config" -> {
                    val cachingEnabled = getHttpCachingEnabled()
                    // Plain assignment is enough here, since the new flag does not depend on the
                    // old one. An equal value does not re-emit.
                    httpCachingEnabledFlow.value = cachingEnabled
                }

                "android_unavailable_asset_sp_plus_bundle_config" -> {
                    androidUnavailableAssetConfig = parseAndroidUnavailableAssetConfig()
                }

                "expiration_time_in_minutes_config" -> {
                    val expirationTimeInMinutes =
                        remoteConfig.getValue("expiration_time_in_minutes_config", Long::class)
                    // TimeUnit converts minutes to milliseconds: for example, 30 becomes
                    // 1,800,000. A value too large for Long saturates at Long.MAX_VALUE instead of
                    // overflowing.
                    expirationTimeMillis = TimeUnit.MINUTES.toMillis(expirationTimeInMinutes)
                }

                "pagination_device_config" -> {
                    val configValue = service.getString("pagination_device_config")
                    val pagingConfig = kotlin.runCatching {
                        Gson().fromJson(configValue, RemotePagingConfig::class.java)
                    }.getOrNull()
                }

                "vast_config" -> {
                    // Both properties come from getVastConfig. adConfigGlobal keeps the whole
                    // global config, while vastConfigs keeps only its enabled entries.
                    adConfigGlobal = remoteConfig.getVastConfig()
                    vastConfigs = parseVastConfigs()
                }

                "player_fallback_config" -> {
                    // Follows the same replace-by-reparse pattern as player_config; the mapper
                    // decides what a null parse turns into.
                    playerFallbackFlow.update { parsePlayerFallbackConfig() }
                }

                "app_date_time_config" -> {
                    appDateTimeConfig = parseAppDateTimeConfig()
                }

                "player_plugin_config" -> {
                    playerPluginConfig = parsePlayerPluginConfig()
                }

                "feature_vast_enabled" -> {
                    featureVastEnabled = remoteConfig.getValue("feature_vast_enabled", Boolean::class)
                }

                "android_banner_and_catfish_sp_plus_bundle_enabled" -> {
                    bannerAndCatfishSpPlusEnabled =
                        remoteConfig.getValue("android_banner_and_catfish_sp_plus_bundle_enabled", Boolean::class)
                }

                "decrease_speed_experiment" -> {
                    decreaseSpeedExperiment =
                        remoteConfig.getValue("decrease_speed_experiment", Boolean::class)
                }

                "feature_zoryana_enable" -> {
                    val value = remoteConfig.getValue("feature_zoryana_enable", Boolean::class)
                }

                "feature_login_by_qrcode_enabled" -> {
                    qrCodeLoginEnabled =
                        remoteConfig.getValue("feature_login_by_qrcode_enabled", Boolean::class)
                }

                "playable_url_rules" -> {
                    val stringValue = remoteConfig.getValue("playable_url_rules", String::class)
                    val config = if (stringValue.isBlank()) {
                        Log.d("RemoteConfigModule", "RemotePlayerEngineConfig: isEmpty")
                        null
                    } else {
                        kotlin.runCatching {
                            Gson().fromJson(stringValue, UrlResolveRulesConfig::class.java)
                        }.onFailure {
                            Log.e("RemoteConfigModule", "Cannot fetch type value with type ${UrlResolveRulesConfig::class.java.name} by key: playable_url_rules")
                        }.getOrNull()
                    }
                }

                "android_in_app_giveaways_config" -> {
                    val giveawaysConfig =
                        remoteConfig.getValue("android_in_app_giveaways_config", String::class)
                    val config = kotlin.runCatching {
                        val jsonSerializer = Gson()
                        val type = object : TypeToken<InAppGiveawaysConfig>() {}.type
                        jsonSerializer.fromJson<InAppGiveawaysConfig>(giveawaysConfig, type)
                    }.getOrNull()
                }
            }
        }
    }

    /**
     * Only logs the error. The stored properties and flows keep whatever they held before it.
     */
    override fun onError(e: FirebaseRemoteConfigException) {
        Logger2.error("onError(),  $e")
    }

    /**
     * Returns null when either the vast config or its configs list is null. Otherwise it copies
     * the entries whose enabled flag is true into a new ArrayList, keeping their order: three
     * configs with two enabled give a list of two.
     */
    fun parseVastConfigs(): ArrayList<VastConfig>? {
        return remoteConfig.getVastConfig()?.configs
            ?.filter { it.enabled }
            ?.let { ArrayList(it) }
    }

    /**
     * Does not check for a blank string first. getOrDefault supplies a default-constructed config
     * only when parsing throws; a parse that completes with null is returned as null.
     */
    private fun parseAndroidUnavailableAssetConfig(): UnavailableAssetSpPlusBundleRemoteConfig? {
        val configValue = remoteConfig.getValue(
            "android_unavailable_asset_sp_plus_bundle_config",
            String::class
        )
        return kotlin.runCatching {
            Gson().fromJson<UnavailableAssetSpPlusBundleRemoteConfig>(
                configValue,
                object : TypeToken<UnavailableAssetSpPlusBundleRemoteConfig>() {}.type
            )
        }.getOrDefault(UnavailableAssetSpPlusBundleRemoteConfig())
    }

    /**
     * Called from the http_caching_enabled_config branch, whose result feeds
     * httpCachingEnabledFlow.
     */
    private fun getHttpCachingEnabled(): Boolean {
        return remoteConfig.getValue("http_caching_enabled_config", Boolean::class)
    }

    /**
     * Reads the JSON map directly from Firebase and converts it with the module's mapper. A parse
     * failure, a JSON null or an empty object such as {} all yield
     * PromoCatfishBannerLockedUpPeriod.DEFAULT, so the result is never null.
     */
    fun parsePromoCatfishLockedUpPeriod(): PromoCatfishBannerLockedUpPeriod {
        val config = remoteConfig.firebaseConfig.getString("promo_catfish_locked_up_period_map")
        val periods = kotlin.runCatching {
            Gson().fromJson<Map<String, TimePeriodRemoteConfigParam>>(
                config,
                object : TypeToken<Map<String, TimePeriodRemoteConfigParam>>() {}.type
            )
        }.getOrNull()
        // isNullOrEmpty covers both a failed parse, which gives null, and an empty map in a single
        // check.
        return if (!periods.isNullOrEmpty()) {
            PromoCatfishBannerLockedUpPeriod(remoteConfig.promoCatfishBannerLockedUpPeriodMapper.map(periods))
        } else {
            PromoCatfishBannerLockedUpPeriod.DEFAULT
        }
    }

    /**
     * Blank input returns null without any parsing, and a Gson error is logged and also gives
     * null. parsePrineNixConfig, parsePlayerEngineConfig and parseAppDateTimeConfig follow the
     * same steps for their own keys.
     */
    private fun parseAppTraceConfig(): AppTraceConfig? {
        val stringValue = remoteConfig.getValue("app_tracing_config", String::class)
        return if (stringValue.isBlank()) {
            Log.d("RemoteConfigModule", "RemotePlayerEngineConfig: isEmpty")
            null
        } else {
            kotlin.runCatching {
                Gson().fromJson(stringValue, AppTraceConfig::class.java)
            }.onFailure {
                Log.e("RemoteConfigModule", "Cannot fetch type value with type ${AppTraceConfig::class.java.name} by key: app_tracing_config")
            }.getOrNull()
        }
    }

    /**
     * Its result replaces prineNixConfig in onUpdate even when it is null.
     */
    private fun parsePrineNixConfig(): PrineNixConfig? {
        val stringValue = remoteConfig.getValue("player_analytics_config", String::class)
        return if (stringValue.isBlank()) {
            Log.d("RemoteConfigModule", "RemotePlayerEngineConfig: isEmpty")
            null
        } else {
            kotlin.runCatching {
                Gson().fromJson(stringValue, PrineNixConfig::class.java)
            }.onFailure {
                Log.e("RemoteConfigModule", "Cannot fetch type value with type ${PrineNixConfig::class.java.name} by key: player_analytics_config")
            }.getOrNull()
        }
    }

    /**
     * Three cases lead to an empty map: blank text, a JSON null that Gson parses to null, and any
     * exception during parsing. A value such as {"a":true} yields a one-entry map.
     */
    private fun parsePlayerPluginConfig(): Map<String, Boolean> {
        val configValue = remoteConfig.getValue("player_plugin_config", String::class)
        return if (configValue.isBlank()) {
            emptyMap()
        } else {
            try {
                val jsonSerializer = Gson()
                jsonSerializer.fromJson<Map<String, Boolean>>(
                    configValue,
                    object : TypeToken<Map<String, Boolean>>() {}.type,
                ) ?: emptyMap()
            } catch (e: Exception) {
                Log.e("RemoteConfigModule", "Failed to parse player plugin feature config: $e")
                emptyMap<String, Boolean>()
            }
        }
    }

    /**
     * The parsed PlayerFallbackConfig, or null when the text is blank or unparsable, goes to
     * playerFallbackMapper.map, which alone decides the returned PerformanceConfig. The onStart of
     * playerFallback and the player_fallback_config branch both call this method.
     */
    internal fun parsePlayerFallbackConfig(): PerformanceConfig? {
        val stringValue = remoteConfig.getValue("player_fallback_config", String::class)
        val config = if (stringValue.isBlank()) {
            Log.d("RemoteConfigModule", "RemotePlayerEngineConfig: isEmpty")
            null
        } else {
            kotlin.runCatching {
                Gson().fromJson(stringValue, PlayerFallbackConfig::class.java)
            }.onFailure {
                Log.e("RemoteConfigModule", "Cannot fetch type value with type ${PlayerFallbackConfig::class.java.name} by key: player_fallback_config")
            }.getOrNull()
        }
        return playerFallbackMapper.map(config)
    }

    /**
     * Same steps as parsePlayerFallbackConfig, but the result goes through
     * playerConfigMapper.mapSingle. It feeds both the onStart of playerConfig and the
     * player_config branch.
     */
    internal fun parsePlayerConfig(): PlayerConfiguration? {
        val stringValue = remoteConfig.getValue("player_config", String::class)
        val config = if (stringValue.isBlank()) {
            Log.d("RemoteConfigModule", "RemotePlayerEngineConfig: isEmpty")
            null
        } else {
            kotlin.runCatching {
                Gson().fromJson(stringValue, PlayerConfigurationConfig::class.java)
            }.onFailure {
                Log.e("RemoteConfigModule", "Cannot fetch type value with type ${PlayerConfigurationConfig::class.java.name} by key: player_config")
            }.getOrNull()
        }
        return playerConfigMapper.mapSingle(config)
    }

    /**
     * Public version of the same blank-check and Gson pattern, used by the player_engine_config
     * branch to refresh remotePlayerEngineConfig.
     */
    fun parsePlayerEngineConfig(): RemotePlayerEngineConfig? {
        val stringValue = remoteConfig.getValue("player_engine_config", String::class)
        return if (stringValue.isBlank()) {
            Log.d("RemoteConfigModule", "RemotePlayerEngineConfig: isEmpty")
            null
        } else {
            kotlin.runCatching {
                Gson().fromJson(stringValue, RemotePlayerEngineConfig::class.java)
            }.onFailure {
                Log.e("RemoteConfigModule", "Cannot fetch type value with type ${RemotePlayerEngineConfig::class.java.name} by key: player_engine_config")
            }.getOrNull()
        }
    }

    /**
     * Parses ad_banner_placing like the other JSON keys but never returns null. Blank or malformed
     * text gives the default built below, with both flags false.
     */
    fun createAdBannerPlacingConfig(): AdBannerPlacingConfig {
        val stringValue = remoteConfig.getValue("ad_banner_placing", String::class)
        val config = if (stringValue.isBlank()) {
            Log.d("RemoteConfigModule", "RemotePlayerEngineConfig: isEmpty")
            null
        } else {
            kotlin.runCatching {
                Gson().fromJson(stringValue, AdBannerPlacingConfig::class.java)
            }.onFailure {
                Log.e("RemoteConfigModule", "Cannot fetch type value with type ${AdBannerPlacingConfig::class.java.name} by key: ad_banner_placing")
            }.getOrNull()
        }
        // This default has the banner off on both the live and the match pages.
        return config ?: AdBannerPlacingConfig(
            isLiveOn = false,
            isPeltaVioOn = false
        )
    }

    /**
     * Follows the blank-check and Gson pattern. The result replaces appDateTimeConfig even when it
     * is null.
     */
    private fun parseAppDateTimeConfig(): AppDateTimeConfig? {
        val stringValue = remoteConfig.getValue("app_date_time_config", String::class)
        return if (stringValue.isBlank()) {
            Log.d("RemoteConfigModule", "RemotePlayerEngineConfig: isEmpty")
            null
        } else {
            kotlin.runCatching {
                Gson().fromJson(stringValue, AppDateTimeConfig::class.java)
            }.onFailure {
                Log.e("RemoteConfigModule", "Cannot fetch type value with type ${AppDateTimeConfig::class.java.name} by key: app_date_time_config")
            }.getOrNull()
        }
    }
}
