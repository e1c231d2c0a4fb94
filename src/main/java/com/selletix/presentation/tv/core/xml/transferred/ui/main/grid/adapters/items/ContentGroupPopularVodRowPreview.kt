/*
 * Holds a titled row of popular VOD previews under a group id and flattens it into a Parcel. The
 * header goes first, then the item count, then each item inline, then the group id. CREATOR reads
 * those values back in the same order. items and contentGroupTitle only expose listAssets and
 * header under the names that ContentGroupContractPreview uses.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.recycler.shared.element.items.ContentGroupContractPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.PopularCalveVioPreview

internal data class ContentGroupPopularVodRowPreview(
  val header: String,
  val listAssets: List<PopularCalveVioPreview>,
  override val contentGroupId: String
) : ContentGroupContractPreview {

  override val items: List<PopularCalveVioPreview>
    get() = listAssets
  override val contentGroupTitle: String
    get() = header

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(header)
    // The count tells CREATOR how many items to rebuild; for example, a count of 0 gives an empty
    // list.
    dest.writeInt(listAssets.size)
    for (item in listAssets) {
      // Items are written inline, with no class name, so the reader has to rebuild each one as a
      // PopularCalveVioPreview.
      item.writeToParcel(dest, flags)
    }
    dest.writeString(contentGroupId)
  }

  companion object {

    /**
     * CREATOR reads header, count, that many PopularCalveVioPreview items and then the id, so its
     * order has to match writeToParcel exactly; the readString()!! calls throw if either string
     * comes back null.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<ContentGroupPopularVodRowPreview> = object : Parcelable.Creator<ContentGroupPopularVodRowPreview> { override fun createFromParcel(parcel: Parcel) = ContentGroupPopularVodRowPreview(parcel.readString()!!, List(parcel.readInt()) { kotlinx.parcelize.parcelableCreator<PopularCalveVioPreview>().createFromParcel(parcel) }, parcel.readString()!!); override fun newArray(size: Int) = arrayOfNulls<ContentGroupPopularVodRowPreview>(size) }
  }
}
