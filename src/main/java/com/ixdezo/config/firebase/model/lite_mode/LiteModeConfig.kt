/*
 * Groups the lite-mode settings parsed from JSON into one nested object per page, feature set and
 * device content group, each defaulting to a freshly built instance when its key is missing.
 */
package com.ixdezo.config.firebase.model.lite_mode

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonAlias2

/**
 * Keep stops shrinking from renaming the fields that Gson fills by reflection.
 */
@Keep
data class LiteModeConfig(
    @JsonAlias2("asset_page")
    val assetPageConfig: AssetPageConfig? = AssetPageConfig(),
    @JsonAlias2("content_area_page")
    val contentAreaPageConfig: ContentAreaPageConfig? = ContentAreaPageConfig(),
    @JsonAlias2("search_page")
    val searchPageConfig: SearchPageConfig? = SearchPageConfig(),
    @JsonAlias2("features")
    val featuresConfig: FeaturesConfig? = FeaturesConfig(),
    @JsonAlias2("device_contentGroup")
    val deviceContentGroupConfig: DeviceContentGroupConfig? = DeviceContentGroupConfig()
)
