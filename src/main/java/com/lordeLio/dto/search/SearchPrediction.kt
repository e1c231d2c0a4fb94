/*
 * Holds one search prediction read from JSON. Flat fields feed the result list, and a raw JSON
 * string is turned into an Asset only when asked for. SearchResultMapper reads the prediction
 * through its getters.
 */
package com.lordeLio.dto.search

import com.lordeLio.dto.ImageEntity
import com.lordeLio.dto.assets.Asset
import com.lordeLio.dto.assets.AssetType
import com.lordeLio.util.serialization.PackUtils
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonRawValue

class SearchPrediction {
    /**
     * Kept as raw JSON text; the asset getter parses it.
     */
    @JsonRawValue
    var data: String? = null
    private var mAsset: Asset? = null

    @JsonProperty("purchased")
    var purchased = false
        private set

    @JsonProperty("assetId")
    private val assetId = ""

    @JsonProperty("name")
    private val name = ""

    @JsonProperty("assetType")
    private val assetType = AssetType.Unknown

    @JsonProperty("providerName")
    private val providerName = ""

    @JsonProperty("images")
    private val mImages: List<ImageEntity> = emptyList()

    @JsonProperty("popularProgramVodChannelLogoUrl")
    private val channelLogo = ""

    val asset: Asset?
        get() {
            // The parsed result is cached in mAsset, so data is unpacked again only while the
            // cache is still null.
            if (mAsset == null) {
                mAsset = PackUtils.unpackJson(
                    Asset::class.java,
                    data
                )
            }
            return mAsset
        }

    fun getAssetId(): String = assetId

    fun getAssetType(): AssetType = assetType

    fun getChannelLogo(): String = channelLogo

    fun getName(): String = name

    fun getProviderName(): String = providerName

    /**
     * An empty list comes back as null; SearchResultMapper turns that back into an empty list.
     */
    val images: List<ImageEntity>?
        get() = if (mImages.isEmpty()) null else mImages
}
