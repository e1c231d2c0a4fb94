/*
 * TV content group of live channels. The assets key is read as a flat LiveChannel list, which
 * getAssetList returns and which is empty when the key is absent.
 */
package com.lordeLio.dto.content

import com.lordeLio.dto.assets.LiveChannel
import com.fasterxml.jackson.annotation.JsonProperty

class TVContentGroupResponseLiveChannel : TVContentGroupResponse<LiveChannel>() {

    @JsonProperty("assets")
    val assetListResponse: List<LiveChannel> = listOf()

    override fun getAssetList(): List<LiveChannel> = assetListResponse
}
