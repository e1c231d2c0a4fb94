/*
 * Reads Firebase Remote Config values by key and type, and parses the JSON stored under some
 * string keys into config models with Gson. getValue is the base read, and each model getter takes
 * its string through it. A blank string returns null or a default model without parsing. refresh
 * fetches and activates new values, so getters called after it completes see them.
 * parseAbMetroplitkaConfig parses a string given by the caller and rejects results that lack
 * required fields.
 */
package app.remoteconfig.types

import android.util.Log
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as r_2
import com.google.gson.JsonParseException
import com.ixdezo.config.firebase.model.lite_mode.AutoPlayTrailerType
import com.ixdezo.config.firebase.model.lite_mode.LiteModeConfig
import com.ixdezo.config.firebase.model.metroplitka.AbMetroplitkaRemoteConfig
import com.ixdezo.config.firebase.model.securitymode.SecurityModeConfig
import com.ixdezo.config.firebase.model.vast.AdConfigGlobal
import mapper.PromoCatfishBannerLockedUpPeriodMapper
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

internal class RemoteConfigModule(
    val promoCatfishBannerLockedUpPeriodMapper: PromoCatfishBannerLockedUpPeriodMapper,
    val firebaseConfig: r_2
) {

    /**
     * The wrapper is created with this module on first access, and lazy's default mode
     * synchronizes that creation.
     */
    private val lazyConfigHolder: Lazy<RemoteConfigUpdaterWrapper?> =
        lazy { RemoteConfigUpdaterWrapper(this) }

    // Activated values are read first, then the defaults.
    @Suppress("NestedBlockDepth", "UNCHECKED_CAST")
    fun <T : Any> getValue(key: String, classOfT: KClass<T>): T {
        // Dispatch is on the exact KClass, so a type without a branch reaches the throw:
        // Int::class throws even though Long::class is handled.
        return when (classOfT) {
            Boolean::class -> {
                // Boolean, Long and Double are read from the default FirebaseRemoteConfig
                // instance, while String is read from the injected firebaseConfig.
                val result = r_2.getInstance().getBoolean(key)
                result as T
            }
            Long::class -> {
                val lng = r_2.getInstance().getLong(key)
                lng as T
            }
            String::class -> {
                (firebaseConfig.getString(key) as T)
            }
            Double::class -> {
                val dbl = r_2.getInstance().getDouble(key)
                dbl as T
            }
            else -> throw RuntimeException(
                "Cannot fetch type value with type ${classOfT.qualifiedName} by key: $key"
            )
        }
    }

    /** Fetches the newest remote values and activates them; a failed fetch keeps the values held so far. */
    suspend fun refresh() {
        try {
            firebaseConfig.fetchAndActivate().await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("RemoteConfigModule", "Remote config refresh failed", e)
        }
    }

    fun getVastConfig(): AdConfigGlobal? {
        val config = getValue("vast_config", String::class)
        // A blank value, such as an empty or whitespace-only string, skips parsing and returns
        // null.
        if (config.isBlank()) {
            Log.d("RemoteConfigModule", "RemotePlayerEngineConfig: isEmpty")
            return null
        }
        // Malformed JSON is logged and becomes null, and JSON null also yields null.
        return runCatching {
            Gson().fromJson(
                config,
                AdConfigGlobal::class.java
            )
        }.onFailure {
            Log.e("RemoteConfigModule", "Cannot fetch type value with type ${AdConfigGlobal::class.java.name} by key: vast_config")
        }.getOrNull()
    }

    /**
     * Never returns null: a blank input, a null parse result or any exception all give a default
     * LiteModeConfig().
     */
    fun getLiteModeConfig(): LiteModeConfig {
        val config = getValue("lite_mode_config", String::class)
        if (config.isBlank()) {
            return LiteModeConfig()
        }

        return try {
            // The token supplies the generic Type. The adapter must be registered before create(),
            // because the built Gson uses only the adapters present at that point.
            val type = LiteModeConfigTypeToken().type
            val builder = GsonBuilder()
            val adapter = AutoPlayTrailerTypeAdapter()
            // registers the adapter for AutoPlayTrailerType on the builder
            builder.registerTypeAdapter(AutoPlayTrailerType::class.java as Type, adapter)
            builder.create().fromJson<LiteModeConfig>(config, type) ?: LiteModeConfig()
        } catch (e: Exception) {
            Log.e("RemoteConfigModule", "Failed to parse lite mode config: $e")
            LiteModeConfig()
        }
    }

    /**
     * Follows the same flow as getVastConfig: blank or unparseable JSON gives null, and parse
     * failures are logged as errors.
     */
    fun getSecurityModeConfig(): SecurityModeConfig? {
        val config = getValue("security_mode_config", String::class)
        if (config.isBlank()) {
            Log.d("RemoteConfigModule", "RemotePlayerEngineConfig: isEmpty")
            return null
        }
        return runCatching {
            Gson().fromJson<SecurityModeConfig>(
                config,
                SecurityModeConfig::class.java
            )
        }.onFailure {
            Log.e("RemoteConfigModule", "Cannot fetch type value with type ${SecurityModeConfig::class.java.name} by key: security_mode_config")
        }.getOrNull()
    }

    companion object {
        /**
         * Accepts a result only when serviceName and nameForAnalytic are non-null;
         * isExperimentActive only appears in the message. For example, "{}" parses to an object
         * with null fields and throws. Malformed JSON throws from Gson before the check runs.
         */
        fun parseAbMetroplitkaConfig(config: String): AbMetroplitkaRemoteConfig {
            val result = Gson().fromJson(
                config, AbMetroplitkaRemoteConfig::class.java
            )
            if (result?.serviceName != null && result.nameForAnalytic != null) {
                return result
            }
            throw JsonParseException(
                "Some field is invalid: isExperimentActive = ${result?.isExperimentActive}," +
                        " serviceName = ${result?.serviceName}," +
                        " nameForAnalytic = ${result?.nameForAnalytic}"
            )
        }

    }
}

/**
 * Holds the module it is given; RemoteConfigModule builds one with itself through
 * lazyConfigHolder.
 */
internal class RemoteConfigUpdaterWrapper(
    private val configModule: RemoteConfigModule
)
