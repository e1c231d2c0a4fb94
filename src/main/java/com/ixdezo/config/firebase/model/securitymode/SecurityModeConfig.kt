/*
 * Holds one security-mode setup read from camelCase JSON keys; every field has a default, so an
 * empty object gives blank group ids, enabled true and no thumbnails.
 */
package com.ixdezo.config.firebase.model.securitymode

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonAlias2

@Keep
data class SecurityModeConfig(
    @JsonAlias2("contentGroupId") val contentGroupId: String = "",
    @JsonAlias2("childContentGroupId") val childContentGroupId: String = "",
    @JsonAlias2("isEnabled") val isEnabled: Boolean = true,
    @JsonAlias2("thumbnails") val thumbnails: Map<String, String> = emptyMap()
) {
    /**
     * Plain map lookup: any channel id not in the map, as with the default empty map, gives null.
     */
    fun getThumbnailUrl(channelId: String): String? = thumbnails[channelId]

    override fun toString(): String {
        return "SecurityModeConfig(contentGroupId=$contentGroupId, childContentGroupId=$childContentGroupId, isEnabled=$isEnabled, thumbnails=$thumbnails)"
    }
}
