/*
 * Lists the three promo display kinds as a parcelable enum that is kept from code shrinking.
 */
package com.selletix.feature.shared.promo_decorator.model.type

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
enum class PromoViewType : Parcelable {
  BANNER, CATFISH, POPUP
}
