/*
 * Reads session settings from the application manifest's meta-data, which is captured once when
 * the object is built; each property returns null when its key is missing.
 */
package app.sessionconfig

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class ManifestSessionSettings(appContext: Context) : SessionSettings {

    /**
     * When the manifest has no meta-data, this falls back to an empty Bundle, so every property
     * reads as null.
     */
    private val metaData: Bundle = appContext.packageManager.getApplicationInfo(
        appContext.packageName,
        PackageManager.GET_META_DATA,
    ).metaData ?: Bundle.EMPTY

    override suspend fun refreshSettings() {
        // No-op since statically fetched from the manifest
    }

    /**
     * The containsKey check separates an absent key from a stored false, since getBoolean returns
     * false for both.
     */
    override val sessionsEnabled: Boolean?
        get() = if (metaData.containsKey(FIREBASE_SESSIONS_ENABLED))
            metaData.getBoolean(FIREBASE_SESSIONS_ENABLED)
        else
            null

    override val sessionRestartTimeout: Duration?
        get() = if (metaData.containsKey(FIREBASE_SESSIONS_SESSION_RESTART_TIMEOUT))
            /**
             * The value is stored as whole seconds, so 1800 becomes a 30-minute Duration.
             */
            metaData.getInt(FIREBASE_SESSIONS_SESSION_RESTART_TIMEOUT).toDuration(DurationUnit.SECONDS)
        else
            null

    override val samplingRate: Double?
        get() = if (metaData.containsKey(FIREBASE_SESSIONS_SAMPLING_RATE))
            metaData.getDouble(FIREBASE_SESSIONS_SAMPLING_RATE)
        else
            null

    companion object {
        const val FIREBASE_SESSIONS_ENABLED: String =
            "firebase_sessions_enabled"
        const val FIREBASE_SESSIONS_SAMPLING_RATE: String =
            "firebase_sessions_sampling_rate"
        const val FIREBASE_SESSIONS_SESSION_RESTART_TIMEOUT: String =
            "firebase_sessions_sessions_restart_timeout"
    }
}
