/*
 * Loads the mocked DRM license message settings, stored as a JSON string in remote config. A blank
 * value is logged at debug level and parsing is skipped. A malformed value is logged as an error.
 */
package app.firebase

import android.util.Log
import com.ixdezo.config.firebase.model.MockedDrmLicenseMessageConfig
import com.ixdezo.config.firebase.module.RemoteConfigFacade
import com.google.gson.Gson as JsonSerializer

class MockedDrmLicenseMessageProvider(private val firebaseModule: RemoteConfigFacade) {
    fun getMockedDrmLicenseMessageConfig(): MockedDrmLicenseMessageConfig {
        val remoteConfig = firebaseModule.getValue<String>(key = "feature_mocked_drm_license_message")
        val config = if (remoteConfig.isBlank()) {
            Log.d("RemoteConfigModule", "RemotePlayerEngineConfig: isEmpty")
            null
        } else {
            // runCatching turns a Gson parse exception into a failure, so the error is logged and
            // getOrNull yields null instead of the exception escaping.
            runCatching {
                val type = MockedDrmLicenseMessageConfig::class.java
                val serializer = JsonSerializer()
                serializer.fromJson(remoteConfig, type)
            }.onFailure {
                Log.e(
                    "RemoteConfigModule",
                    "Cannot fetch type value with type " + MockedDrmLicenseMessageConfig::class.java.name +
                        " by key: feature_mocked_drm_license_message"
                )
            }.getOrNull()
        }
        // The elvis fallback also covers a null that Gson may return. The method therefore never
        // returns null, giving a default built from false and two empty strings.
        return config ?: MockedDrmLicenseMessageConfig(false, "", "")
    }
}
