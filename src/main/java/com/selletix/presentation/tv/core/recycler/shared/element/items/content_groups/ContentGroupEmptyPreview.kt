/*
 * Singleton placeholder preview with a fixed id, parcelled as a single int marker. Reading
 * consumes that marker and returns the same object, so identity checks against
 * ContentGroupEmptyPreview still hold after a parcel round trip.
 */
package com.selletix.presentation.tv.core.recycler.shared.element.items.content_groups

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreviewWithId

object ContentGroupEmptyPreview : WidgetPreviewWithId, Parcelable {
    override val id = "ContentGroupEmptyPreview"
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ContentGroupEmptyPreview> =
        object : Parcelable.Creator<ContentGroupEmptyPreview> {
            override fun createFromParcel(parcel: Parcel): ContentGroupEmptyPreview {
                // Consumes the marker written by writeToParcel
                parcel.readInt()
                return ContentGroupEmptyPreview
            }

            override fun newArray(size: Int): Array<ContentGroupEmptyPreview?> = arrayOfNulls(size)
        }
}
