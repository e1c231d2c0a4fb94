package app.remoteconfig.types

import android.util.Log
import ci.r_2
import com.google.gson.JsonParseException
import com.ixdezo.config.firebase.model.lite_mode.AutoPlayTrailerType
import com.ixdezo.config.firebase.model.lite_mode.LiteModeConfig
import com.ixdezo.config.firebase.model.metroplitka.AbMetroplitkaRemoteConfig
import com.ixdezo.config.firebase.model.securitymode.SecurityModeConfig
import com.ixdezo.config.firebase.model.vast.AdConfigGlobal
import mapper.PromoCatfishBannerLockedUpPeriodMapper
import org.json.JSONException
import sj.c0
import java.lang.reflect.Type

internal class RemoteConfigModule(
    private val promoCatfishBannerLockedUpPeriodMapper: PromoCatfishBannerLockedUpPeriodMapper,
    private val firebaseConfig: r_2
) {

    /**
     * Built on first access only; it holds a reference back to this module.
     */
    private val lazyConfigHolder: Lazy<RemoteConfigUpdaterWrapper?> =
        lazy { RemoteConfigUpdaterWrapper(this) }

    // Activated values are read first, then the defaults.
    @Suppress("NestedBlockDepth", "UNCHECKED_CAST")
    fun <T : Any> getValue(key: String, classOfT: rk0.d_2<T>): T {
        // Only Boolean, Long, String and Double are handled; any other class throws.
        return when (classOfT) {
            Boolean::class -> {
                val store = r_2.A().h
                val falseRe = ej.l_2.f
                val trueRe = ej.l_2.e
                val primary = store.c
                // A value found in the activated store is reported through store.b before it is
                // returned.
                val activeVal = ej.l_2.e(primary, key)
                if (activeVal != null) {
                    if (trueRe.matcher(activeVal).matches()) {
                        store.b(key, primary.c())
                        return true as T
                    }
                    // An activated value matching neither pattern is ignored, and the defaults are
                    // tried.
                    if (falseRe.matcher(activeVal).matches()) {
                        store.b(key, primary.c())
                        return false as T
                    }
                }
                val fbVal = ej.l_2.e(store.d, key)
                val result = if (fbVal != null) {
                    if (trueRe.matcher(fbVal).matches()) {
                        true
                    } else {
                        // A default that matches neither pattern is reported and read as false.
                        if (!falseRe.matcher(fbVal).matches()) {
                            ej.l_2.f(key, "Boolean")
                        }
                        false
                    }
                } else {
                    // A key missing from both stores is reported and falls back to false.
                    ej.l_2.f(key, "Boolean")
                    false
                }
                result as T
            }
            Long::class -> {
                val store = r_2.A().h
                val primary = store.c
                val primaryLng = primary.c()?.let {
                    try {
                        // A missing or non-numeric key throws JSONException, which is caught as
                        // "absent".
                        it.b.getLong(key)
                    } catch (e: JSONException) {
                        null
                    }
                }
                val lng = if (primaryLng != null) {
                    store.b(key, primary.c())
                    primaryLng
                } else {
                    store.d.c()?.let {
                        try {
                            it.b.getLong(key)
                        } catch (e: JSONException) {
                            null
                        }
                    } ?: run {
                        // Missing from both stores: reported, and 0 is returned.
                        ej.l_2.f(key, "Long")
                        0L
                    }
                }
                lng as T
            }
            String::class -> {
                (firebaseConfig.B(key) as T)
            }
            Double::class -> {
                val store = r_2.A().h
                val primary = store.c
                val primaryDbl = primary.c()?.let {
                    try {
                        // A missing or non-numeric key throws JSONException and falls through to
                        // the defaults.
                        it.b.getDouble(key)
                    } catch (e: JSONException) {
                        null
                    }
                }
                val dbl = if (primaryDbl != null) {
                    store.b(key, primary.c())
                    primaryDbl
                } else {
                    store.d.c()?.let {
                        try {
                            it.b.getDouble(key)
                        } catch (e: JSONException) {
                            null
                        }
                    } ?: run {
                        // Missing from both stores: reported, and 0.0 is returned.
                        ej.l_2.f(key, "Double")
                        0.0
                    }
                }
                dbl as T
            }
            else -> throw RuntimeException(
                "Cannot fetch type value with type ${classOfT.f()} by key: $key"
            )
        }
    }

    fun getVastConfig(): AdConfigGlobal? {
        val config = getValue("vast_config", String::class)
        // A blank value means the key is unset; null is returned without parsing.
        if (config.isBlank()) {
            Log.d("RemoteConfigModule", "RemotePlayerEngineConfig: isEmpty")
            return null
        }
        // A parse failure is logged and returns null instead of throwing.
        return runCatching {
            pj.g_2().b(
                AdConfigGlobal::class.java,
                config
            )
        }.onFailure {
            Log.e("RemoteConfigModule", "Cannot fetch type value with type ${AdConfigGlobal::class.java.name} by key: vast_config")
        }.getOrNull()
    }

    fun getLiteModeConfig(): LiteModeConfig {
        val config = getValue("lite_mode_config", String::class)
        // A blank value gives a default LiteModeConfig rather than null.
        if (config.isBlank()) {
            return LiteModeConfig()
        }

        return try {
            val type = LiteModeConfigTypeToken().type
            val builder = pj.h_2()
            val adapter = AutoPlayTrailerTypeAdapter()
            // registers the adapter for AutoPlayTrailerType on the builder
            val factories = builder.e
            // The token is built for the exact class, so the raw-type check below is true and the
            // adapter also matches subclasses.
            val token = wj.a_2.get(AutoPlayTrailerType::class.java as Type)
            val matchRawType = token.type === token.rawType
            factories.add(c0(adapter, token, matchRawType))
            // A null parse result also falls back to a default instance.
            builder.a().c<LiteModeConfig>(config, type) ?: LiteModeConfig()
        } catch (e: Exception) {
            Log.e("RemoteConfigModule", "Failed to parse lite mode config: $e")
            LiteModeConfig()
        }
    }

    fun getSecurityModeConfig(): SecurityModeConfig? {
        val config = getValue("security_mode_config", String::class)
        // Blank means unset; null is returned with no parse attempt.
        if (config.isBlank()) {
            Log.d("RemoteConfigModule", "RemotePlayerEngineConfig: isEmpty")
            return null
        }
        // A malformed JSON value is logged and gives null.
        return runCatching {
            pj.g_2().b<SecurityModeConfig>(
                SecurityModeConfig::class.java,
                config
            )
        }.onFailure {
            Log.e("RemoteConfigModule", "Cannot fetch type value with type ${SecurityModeConfig::class.java.name} by key: security_mode_config")
        }.getOrNull()
    }

    companion object {
        fun parseAbMetroplitkaConfig(config: String): AbMetroplitkaRemoteConfig {
            val result = pj.g_2().b(
                AbMetroplitkaRemoteConfig::class.java, config
            )
            // Both serviceName and nameForAnalytic are required; isExperimentActive may be null.
            if (result?.serviceName != null && result.nameForAnalytic != null) {
                return result
            }
            // Raised both for a null result and for a missing required field, so callers must
            // catch it.
            throw JsonParseException(
                "Some field is invalid: isExperimentActive = ${result?.isExperimentActive}," +
                        " serviceName = ${result?.serviceName}," +
                        " nameForAnalytic = ${result?.nameForAnalytic}"
            )
        }

    }
}

internal class RemoteConfigUpdaterWrapper(
    private val configModule: RemoteConfigModule
)
