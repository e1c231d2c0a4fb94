/*
 * Nests the "related" and "auto_play_trailer" sections; a missing section gets its default object,
 * but an explicit JSON null leaves it null.
 */
package com.ixdezo.config.firebase.model.lite_mode

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonAlias2

@Keep
data class AssetPageConfig(
    @JsonAlias2("related")
    val relatedConfig: RelatedConfig? = RelatedConfig(),
    @JsonAlias2("auto_play_trailer")
    val autoPlayTrailerConfig: AutoPlayTrailerConfig? = AutoPlayTrailerConfig(),
)
