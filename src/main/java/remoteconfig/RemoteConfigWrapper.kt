package remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlin.reflect.KClass

/**
 * Typed reads of Firebase Remote Config values: the activated value, else the app's default, else
 * the SDK's static default (false, 0, 0.0, "").
 */
class RemoteConfigWrapper(
    private val firebaseRemoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
) {

    // Only Boolean, Long, Int, Double and String are handled; any other class throws.
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> getValue(key: String, type: KClass<T>): T = when (type) {
        Boolean::class -> firebaseRemoteConfig.getBoolean(key)
        Long::class -> firebaseRemoteConfig.getLong(key)
        Int::class -> firebaseRemoteConfig.getLong(key).toInt()
        Double::class -> firebaseRemoteConfig.getDouble(key)
        String::class -> firebaseRemoteConfig.getString(key)
        else -> throw IllegalArgumentException("Unsupported remote config type $type for $key")
    } as T
}
