/*
 * Parcelable title and description pair. writeToParcel writes title then description, and
 * createFromParcel reads them back in that same order, so the writes and reads must stay in step.
 */
package com.selletix.presentation.tv.core.recycler.shared.element.items.content_groups.all

import android.os.Parcel
import android.os.Parcelable

class ContentGroupAllItemPreviewInfo(
    val title: String,
    val description: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContentGroupAllItemPreviewInfo> =
            object : Parcelable.Creator<ContentGroupAllItemPreviewInfo> {
                override fun createFromParcel(parcel: Parcel): ContentGroupAllItemPreviewInfo =
                    ContentGroupAllItemPreviewInfo(parcel.readString()!!, parcel.readString()!!)

                override fun newArray(size: Int): Array<ContentGroupAllItemPreviewInfo?> = arrayOfNulls(size)
            }
    }
}
