/*
 * Holds a row of promo items and a flag that says whether the banner shows, and writes them into a
 * Parcel. The items go first with their count, each with its class name, and the flag goes last.
 * Being a plain class, it compares by identity.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import app.preview.parcel.PreviewParcelCreator

class PromotionBannerRowPreview(
  var promoItems: List<Parcelable>,
  var showBanner: Boolean
) : Parcelable, WidgetPreview {

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(promoItems.size)
    for (item in promoItems) {
      dest.writeParcelable(item, flags)
    }
    // The flag is stored as an int, 1 for shown and 0 otherwise, after all the items.
    dest.writeInt(if (showBanner) 1 else 0)
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<PromotionBannerRowPreview> = PreviewParcelCreator(2) as Parcelable.Creator<PromotionBannerRowPreview>
  }
}
