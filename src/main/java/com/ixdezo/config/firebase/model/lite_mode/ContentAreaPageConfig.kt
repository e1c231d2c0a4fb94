/*
 * Content-area page settings under "filters" and "auto_play_trailer"; the trailer part uses the
 * single-flag AutoPlayTrailerCAConfig, not the typed one on asset pages.
 */
package com.ixdezo.config.firebase.model.lite_mode

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonAlias2

@Keep
data class ContentAreaPageConfig(
    @JsonAlias2("filters")
    val filtersConfig: FiltersConfig? = FiltersConfig(),
    @JsonAlias2("auto_play_trailer")
    val autoPlayTrailerConfig: AutoPlayTrailerCAConfig? = AutoPlayTrailerCAConfig(),
)
