/*
 * Content group whose assets key holds a flat asset list, which stays null when the key is absent.
 */
package com.lordeLio.dto.content

import com.lordeLio.dto.assets.Asset
import com.fasterxml.jackson.annotation.JsonProperty

class ContentGroupResponse : BaseContentGroupResponse() {
    @JsonProperty("assets")
    var vodList: List<Asset>? = null
        private set
}
