package com.ixdezo.tv.ui.details.assetDetails.util

import com.selletix.presentation.tv.core.xml.transferred.common.model.vod.AssetDetails

/**
 * Gives the id the payment dialog's AssetData carries for the asset shown on a details screen
 * (a VOD asset or a sport event): the asset's own id, which the purchase flow reads back as the
 * asset it sells.
 */
class AssetDataMapper {
    fun map(details: AssetDetails): String = details.id
}
