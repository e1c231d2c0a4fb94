/*
 * Holds a titled row of VOD previews whose items may be any Parcelable, and writes it into a
 * Parcel as header, count, items and group id. Unlike the popular row, each item carries its class
 * name, so a single row can mix item types.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.recycler.shared.element.items.ContentGroupContractPreview

internal data class ContentGroupVodRowPreview(
  val header: String,
  val listAssets: List<Parcelable>,
  override val contentGroupId: String
) : ContentGroupContractPreview {

  override val items: List<Parcelable>
    get() = listAssets
  override val contentGroupTitle: String
    get() = header

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(header)
    dest.writeInt(listAssets.size)
    for (item in listAssets) {
      // writeParcelable stores the item's class name before its fields, which lets CREATOR rebuild
      // each element as its own type.
      dest.writeParcelable(item, flags)
    }
    dest.writeString(contentGroupId)
  }

  companion object {

    /**
     * Items are read with this class's class loader, and each read is forced non-null because the
     * list cannot hold nulls.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<ContentGroupVodRowPreview> = object : Parcelable.Creator<ContentGroupVodRowPreview> { override fun createFromParcel(parcel: Parcel) = ContentGroupVodRowPreview(parcel.readString()!!, List(parcel.readInt()) { parcel.readParcelable<Parcelable>(ContentGroupVodRowPreview::class.java.classLoader)!! }, parcel.readString()!!); override fun newArray(size: Int) = arrayOfNulls<ContentGroupVodRowPreview>(size) }
  }
}
