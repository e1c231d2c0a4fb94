/*
 * Content group response for channel pages. It adds a nested channel assets page, a slug, a map of
 * slugs and a PIN-validated flag to the base group fields.
 */
package com.lordeLio.dto.content

import com.fasterxml.jackson.annotation.JsonProperty

class ChannelGroupPageResponse : BaseContentGroupResponse() {
    @JsonProperty("assets")
    var assetsPage: ChannelAssetsPageResponse? = null
        private set

    @JsonProperty("slug")
    var slug: String? = null
        private set

    @JsonProperty("slugs")
    var slugs: Map<String, String>? = null
        private set

    @JsonProperty("pinValidated")
    var pinValidated: Boolean = false
        private set
}
