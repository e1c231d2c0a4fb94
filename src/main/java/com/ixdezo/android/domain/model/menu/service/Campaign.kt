/*
 * Holds a promotional campaign's price, offer texts and banner URL, and is made parcelable by
 * @Parcelize.
 */
package com.ixdezo.android.domain.model.menu.service

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Campaign(
  val id: String,
  val price: Price,
  val destinationPrice: String,
  val miniCardOfferText: String,
  val bannerUrl: String,
  val promoDetails: String
) : Parcelable
