/*
 * TV content group whose assets key is a flat Vod list, returned unchanged by getAssetList and
 * empty by default.
 */
package com.lordeLio.dto.content

import com.lordeLio.dto.assets.Vod
import com.fasterxml.jackson.annotation.JsonProperty

class TVContentGroupResponseVod : TVContentGroupResponse<Vod>() {

    @JsonProperty("assets")
    val assetListResponse: List<Vod> = listOf()

    override fun getAssetList(): List<Vod> = assetListResponse
}
