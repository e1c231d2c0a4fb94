/*
 * TV content group whose assets key is a paged object. getAssetList returns its vod list, or an
 * empty list when the page or its list is null.
 */
package com.lordeLio.dto.content

import com.lordeLio.dto.assets.Vod
import com.fasterxml.jackson.annotation.JsonProperty

class TVContentGroupResponseV1 : TVContentGroupResponse<Vod>() {

    @JsonProperty("assets")
    var pageableListAssets: PageableListAssets<Vod>? = null

    override fun getAssetList(): List<Vod> = pageableListAssets?.vodList.orEmpty()
}
