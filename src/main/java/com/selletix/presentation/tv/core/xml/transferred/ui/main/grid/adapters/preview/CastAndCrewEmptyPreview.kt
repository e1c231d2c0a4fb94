/*
 * Models the empty state of the cast-and-crew grid as one shared object with a fixed id, parceled
 * as a single int.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreviewWithId

object CastAndCrewEmptyPreview : WidgetPreviewWithId, Parcelable {

    const val ID = "CastAndCrewEmptyPreview"

    override val id: String = ID

    // Shared creator; the number selects which preview type it builds
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val CREATOR: Parcelable.Creator<CastAndCrewEmptyPreview> =
        object : Parcelable.Creator<CastAndCrewEmptyPreview> { override fun createFromParcel(parcel: Parcel) = CastAndCrewEmptyPreview.also { parcel.readInt() }; override fun newArray(size: Int) = arrayOfNulls<CastAndCrewEmptyPreview>(size) }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel reads exactly this one int, ignores its value and returns the same
        // object, so unparceling never creates a new instance.
        dest.writeInt(1)
    }
}
