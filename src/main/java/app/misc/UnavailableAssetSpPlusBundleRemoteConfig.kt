/*
 * Gson-mapped remote config holding an enabled flag and channel ids, defaulting to off and empty.
 */
package app.misc

import com.google.gson.annotations.SerializedName as JsonAlias

data class UnavailableAssetSpPlusBundleRemoteConfig(
    @JsonAlias("enabled")
    val enabled: Boolean = false,

    @JsonAlias("channelIds")
    val channelIds: List<String> = emptyList()
)
