/*
 * Maps snake-case JSON keys onto nullable updater version fields.
 */
package com.ixdezo.config.firebase.model.update.tv

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonAlias2

@Keep
data class UpdaterVersionsConfig(
    @field:JsonAlias2("min_supported")
    val minSupported: String? = null,
    @field:JsonAlias2("min_recommended")
    val minRecommended: String? = null,
    @field:JsonAlias2("update_url")
    val updateUrl: String? = null,
    @field:JsonAlias2("update_show_frequency")
    val updateShowFrequency: Int? = null
) {
    fun isValid(): Boolean {
        // True if either minimum version is set; a URL or frequency alone gives false.
        return minSupported != null || minRecommended != null
    }
}
