/*
 * Rebuilds a TypePreview from a Parcel by reading its fields in the order
 * TypePreview.writeToParcel writes them.
 */
package com.selletix.presentation.tv.playback.settings.ui.model

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.playback.settings.ui.model.SettingsPreview.TypePreview

public class TypePreviewCreator : Parcelable.Creator<TypePreview> {
    /**
     * The !! throws if id or title was written as null. Any non-zero int becomes true.
     */
    override fun createFromParcel(parcel: Parcel): TypePreview {
        return TypePreview(
            id = parcel.readString()!!,
            title = parcel.readString()!!,
            icon = parcel.readInt(),
            focused = parcel.readInt() != 0,
            selected = parcel.readInt() != 0
        )
    }

    /**
     * Returns a null-filled array of the requested size.
     */
    override fun newArray(size: Int): Array<TypePreview?> {
        return arrayOfNulls(size)
    }
}
