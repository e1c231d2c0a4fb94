/*
 * TV content group whose assets key is a flat list of Asset, which getAssetList returns directly;
 * the list is empty when the key is missing.
 */
package com.lordeLio.dto.content

import com.lordeLio.dto.assets.Asset
import com.fasterxml.jackson.annotation.JsonProperty

class TVContentGroupResponseAssets : TVContentGroupResponse<Asset>() {

    @JsonProperty("assets")
    val assetListResponse: List<Asset> = listOf()

    override fun getAssetList(): List<Asset> = assetListResponse
}
