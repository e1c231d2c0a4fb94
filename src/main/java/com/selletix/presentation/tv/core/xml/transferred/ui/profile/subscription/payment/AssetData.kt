/*
 * Parcelable record of an asset's id and title, plus a nullable product type and purchase flag,
 * for passing through Android bundles.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import tv.oneplusone.core.model.purchase.ProductType

@Parcelize
data class AssetData(
    val id: String,
    val title: String,
    val productType: ProductType?,
    val isPurchased: Boolean?,
) : Parcelable
