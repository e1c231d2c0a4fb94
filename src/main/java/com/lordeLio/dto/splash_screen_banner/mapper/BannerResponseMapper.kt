/*
 * Converts banner JSON objects into domain TVBannerItem values. mapSingle copies each field across
 * and builds a BannerButton for the main button, and for the secondary one when present. It turns
 * the raw productType and bannerType strings into enums, falling back to UNKNOWN for any value it
 * does not list. mapList applies the same conversion to a whole list.
 */
package com.lordeLio.dto.splash_screen_banner.mapper

import com.lordeLio.dto.splash_screen_banner.BannerEntityItem
import com.ixdezo.android.domain.model.banner.BannerAssetType
import com.ixdezo.android.domain.model.banner.BannerButton
import com.ixdezo.android.domain.model.banner.BannerType
import com.ixdezo.android.domain.model.banner.TVBanner.TVBannerItem
import mapper.SingleMapper
import mapper.Mappers as AppHelpers

class BannerResponseMapper : SingleMapper<BannerEntityItem, TVBannerItem> {

    /**
     * Matches exact, case-sensitive strings, so "movie" or any unlisted value gives UNKNOWN
     * instead of throwing, and mapping carries on.
     */
    private fun getProductType(type: String): BannerAssetType {
        return when (type) {
            "PRODUCT" -> BannerAssetType.PRODUCT
            "MOVIE" -> BannerAssetType.MOVIE
            "LINK" -> BannerAssetType.LINK
            "TV_SHOW" -> BannerAssetType.TV_SHOW
            "CONTENT_GROUP" -> BannerAssetType.CONTENT_GROUP
            "CONTENT_AREA" -> BannerAssetType.CONTENT_AREA
            "LIVE_CHANNEL" -> BannerAssetType.LIVE_CHANNEL
            "SPORT_EVENT" -> BannerAssetType.SPORT_EVENT
            else -> BannerAssetType.UNKNOWN
        }
    }

    /**
     * bannerType works like productType: FIRST, URGENT and REGULAR map to the matching enum, and
     * any other string maps to UNKNOWN.
     */
    override fun mapSingle(source: BannerEntityItem): TVBannerItem {
        return TVBannerItem(
            button = BannerButton(
                link = source.button.link,
                entityId = source.button.entityId,
                text = source.button.text,
                bannerAssetType = getProductType(source.button.productType),
                discriminator = source.button.discriminator
            ),
            image = source.image,
            secondaryButton = source.secondaryButton?.let {
                // Built only when secondaryButton is non-null; a missing secondary button stays
                // null in the result.
                BannerButton(
                    entityId = it.entityId,
                    link = it.link,
                    text = it.text,
                    bannerAssetType = getProductType(it.productType),
                    discriminator = it.discriminator
                )
            },
            bannerType = when (source.bannerType) {
                "FIRST" -> BannerType.FIRST
                "URGENT" -> BannerType.URGENT
                "REGULAR" -> BannerType.REGULAR
                else -> BannerType.UNKNOWN
            },
            name = source.name,
            id = source.id,
            promoBannerGroupId = source.promoBannerGroupId,
            position = source.position,
            spId = source.spId
        )
    }

    /**
     * Delegates to the shared helper, passing this instance as the per-item mapper.
     */
    fun mapList(list: List<BannerEntityItem>) = AppHelpers.mapList(this, list)
}
