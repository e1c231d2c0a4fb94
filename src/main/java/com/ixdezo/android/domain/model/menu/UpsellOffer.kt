/*
 * Describes a bundle offer with its price, an optional purchase tier and optional card display
 * info; @Parcelize generates the Parcelable code so it can be passed in a Bundle.
 */
package com.ixdezo.android.domain.model.menu

import android.os.Parcelable
import com.ixdezo.android.domain.model.menu.service.PackageCardDisplayInfo
import com.ixdezo.android.domain.model.menu.service.Price
import com.ixdezo.android.domain.model.menu.service.PurchaseTier
import kotlinx.parcelize.Parcelize

@Parcelize
data class UpsellOffer(
  val bundleProductId: String,
  val name: String,
  val description: String,
  val price: Price,
  val tier: PurchaseTier?,
  val packageCardDisplayInfo: PackageCardDisplayInfo?
) : Parcelable
