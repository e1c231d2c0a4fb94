/*
 * Parcelable snapshot of one tariff offer for the TV packages UI: current and following price and
 * rental period, discount and promotion end, totals, per-period price and text descriptions.
 * @Parcelize generates the Parcel code, so the whole object can travel through a Bundle.
 */
package com.selletix.presentation.tv.packages.api.model.order

import android.os.Parcelable

import com.selletix.presentation.tv.packages.api.model.field.DurationUi
import com.selletix.presentation.tv.packages.api.model.field.PriceUi
import com.selletix.presentation.tv.packages.api.model.field.TariffTypeUi

import kotlinx.parcelize.Parcelize

/**
 * Only the campaign, promotion, "next" values and destination description may be null;
 * longTermPackageDescription is always present.
 */
@Parcelize
data class TariffUi(
    val campaignId: String?,
    val promotionId: String?,
    val price: PriceUi,
    val nextPrice: PriceUi?,
    val discountPercentage: Int,
    val promotionEndDate: Long,
    val type: TariffTypeUi,
    val rentalPeriod: DurationUi,
    val nextRentalPeriod: DurationUi?,
    val totalPrice: PriceUi,
    val pricePerPeriod: PriceUi,
    val destinationOfferPriceDescription: String?,
    val nextProductName: String?,
    val nextProductPrice: PriceUi?,
    val longTermPackageDescription: String
): Parcelable
