/*
 * Redirect target of a content group: title, content area id, backdrop URL and description. Each
 * is nullable and settable only inside the class, so readers null-check each one.
 */
package com.lordeLio.dto.content

import com.fasterxml.jackson.annotation.JsonProperty

class RedirectItemResponse {
    @JsonProperty("title")
    var title: String? = null
        private set

    @JsonProperty("contentAreaId")
    var contentAreaId: String? = null
        private set

    @JsonProperty("backdropUrl")
    var backdropUrl: String? = null
        private set

    @JsonProperty("description")
    var description: String? = null
        private set
}
