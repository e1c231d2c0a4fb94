/*
 * Adapts promotion data into an Asset. Some constructor parameters become Promotion's own
 * properties and the rest are forwarded to the Asset constructor, while several Asset fields are
 * filled with fixed values rather than taken from the caller.
 */
package com.ixdezo.android.domain.model.content

import app.imagepool.ImagePool
import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.asset.PaymentLabel
import com.ixdezo.android.domain.model.asset.Rating

/**
 * A null releaseYear reaches Asset as 0. wasPurchased is kept as a property and also passed as
 * isPurchased. Payment label, DRM, watched and provider logo are constants.
 */
class Promotion(
    uuid: String,
    name: String,
    type: Asset.AssetType,
    isFastForwardEnabled: Boolean = true,
    imagePool: ImagePool? = null,
    favorite: Boolean? = null,
    val plot: String? = null,
    releaseYear: Int? = null,
    liked: Boolean? = null,
    val age: String? = null,
    val genres: List<String>? = null,
    val wasPurchased: Boolean,
    val ratings: List<Rating>? = null,
    var duration: Int? = null,
    var isInWatchList: Boolean = false,
    likeCount: Int? = null,
    providerName: String,
) : Asset(
    uuid = uuid,
    name = name,
    type = type,
    providerName = providerName,
    providerLogo = "",
    imagePool = imagePool,
    isPurchased = wasPurchased,
    isFavorite = favorite,
    isLiked = liked,
    likeCount = likeCount,
    releaseYear = releaseYear ?: 0,
    paymentLabel = PaymentLabel.DEFAULT,
    isFastForwardEnabled = isFastForwardEnabled,
    isDrmRequired = false,
    watched = false,
)
