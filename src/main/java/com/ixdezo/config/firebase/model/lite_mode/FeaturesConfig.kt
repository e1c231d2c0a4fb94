/*
 * Feature switches under "anonymous_play_available" and "download_asset_status_available"; both
 * are non-null types, each defaulting to its own all-true config when the key is missing.
 */
package com.ixdezo.config.firebase.model.lite_mode

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonAlias2

@Keep
data class FeaturesConfig(
    @JsonAlias2("anonymous_play_available")
    val anonymousPlayAvailable: AnonymousPlayAvailableConfig = AnonymousPlayAvailableConfig(),
    @JsonAlias2("download_asset_status_available")
    val downloadAssetStatusAvailable: DownloadAssetStatusAvailable = DownloadAssetStatusAvailable(),
)
