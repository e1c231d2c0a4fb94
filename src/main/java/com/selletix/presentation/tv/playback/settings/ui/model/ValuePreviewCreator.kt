/*
 * Rebuilds a ValuePreview from a Parcel by reading seven fields in the order
 * ValuePreview.writeToParcel writes them.
 */
package com.selletix.presentation.tv.playback.settings.ui.model

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.playback.settings.ui.model.SettingsPreview.ValuePreview

public class ValuePreviewCreator : Parcelable.Creator<ValuePreview> {
    /**
     * id and title are asserted non-null and throw on null. targetQuality is read without
     * assertion, so a written null stays null.
     */
    override fun createFromParcel(parcel: Parcel): ValuePreview {
        return ValuePreview(
            id = parcel.readString()!!,
            title = parcel.readString()!!,
            icon = parcel.readInt(),
            focused = parcel.readInt() != 0,
            selected = parcel.readInt() != 0,
            locked = parcel.readInt() != 0,
            targetQuality = parcel.readString()
        )
    }

    /**
     * Returns a null-filled array of the requested size for the Parcelable framework.
     */
    override fun newArray(size: Int): Array<ValuePreview?> {
        return arrayOfNulls(size)
    }
}
