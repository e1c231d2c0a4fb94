/*
 * Paged asset list, with assets of type T under assets and page position under pageable; both are
 * null when missing.
 */
package com.lordeLio.dto.content

import com.lordeLio.dto.assets.Asset
import com.fasterxml.jackson.annotation.JsonProperty

data class PageableListAssets<T : Asset>(
    @JsonProperty("assets")
    val vodList: List<T>? = null,
    @JsonProperty("pageable")
    val pageableResponse: PageableResponse? = null
)
