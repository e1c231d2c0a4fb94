/*
 * Shorts keep-alive settings: an enable flag, an interval in seconds and a list of URL pattern
 * strings, each null when its JSON key is missing, so enabled can be null as well as true or
 * false.
 */
package com.ixdezo.config.firebase.model.shorts

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonAlias2

@Keep
data class FeatureShortsKeepAliveConfig(
    @JsonAlias2("enabled") val enabled: Boolean? = null,
    @JsonAlias2("intervalSeconds") val intervalSeconds: Long? = null,
    @JsonAlias2("urlPatterns") val urlPatterns: List<String>? = null
) {
    override fun toString(): String {
        return "FeatureShortsKeepAliveConfig(" +
            "enabled=$enabled, " +
            "intervalSeconds=$intervalSeconds, " +
            "urlPatterns=$urlPatterns" +
            ")"
    }
}
