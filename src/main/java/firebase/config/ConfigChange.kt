package firebase.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

/** One remote config key whose value changed, with the value it changed to. */
data class ConfigChange(val key: String, val value: FirebaseRemoteConfigValue)
