/*
 * Holds a promo zone's dot count, current position and button text, and writes them into a Parcel
 * as two ints and a string. Reading goes through a PreviewParcelCreator built with 1, which has to
 * follow the same order.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import app.preview.parcel.PreviewParcelCreator

internal data class PromoZonePreview(
  val dotsCount: Int,
  val currentPosition: Int,
  val buttonText: String
) : Parcelable, WidgetPreview {

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(dotsCount)
    // Position follows the dot count; the reader has to take the two ints in this order.
    dest.writeInt(currentPosition)
    dest.writeString(buttonText)
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<PromoZonePreview> = PreviewParcelCreator(1) as Parcelable.Creator<PromoZonePreview>
  }
}
