/*
 * Content group whose assets key holds a paged object of assets of type T rather than a bare list.
 */
package com.lordeLio.dto.content

import com.lordeLio.dto.assets.Asset
import com.fasterxml.jackson.annotation.JsonProperty

class ContentGroupV1Response<T : Asset> : BaseContentGroupResponse() {
    @JsonProperty("assets")
    var pageableListAssets: PageableListAssets<T>? = null
        private set
}
