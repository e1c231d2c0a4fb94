/*
 * Turns promo zone content into an Asset subclass, so a promo entry can go wherever an Asset is
 * accepted.
 */
package com.ixdezo.android.domain.model.promoZone

import app.imagepool.ImagePool
import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.asset.PaymentLabel

/**
 * assetId, headline, assetType and imagesPool fill their matching Asset fields; every other Asset
 * field gets a fixed blank, null, false or DEFAULT value.
 */
data class PromoElement(
    val assetId: String,
    val assetType: Asset.AssetType,
    val headline: String,
    val message: String,
    val position: Int,
    val link: String? = "",
    val imagesPool: ImagePool? = null
) : Asset(
    uuid = assetId,
    name = headline,
    type = assetType,
    providerLogo = "",
    providerName = "",
    imagePool = imagesPool,
    releaseYear = null,
    ageRestriction = null,
    isFavorite = false,
    genresList = null,
    paymentLabel = PaymentLabel.DEFAULT,
    isPurchased = false,
    isDrmRequired = false, watched = false
)
