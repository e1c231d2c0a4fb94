/*
 * Restores a ProgramDayHeaderPreview from two parcel strings: the day type's enum name, then the
 * adapter date.
 */
package com.selletix.presentation.tv.playback.ui.live.epg.data

import android.os.Parcel
import android.os.Parcelable

class ProgramDayHeaderPreviewCreator : Parcelable.Creator<EpgBasePreview.ProgramBasePreview.ProgramDayHeaderPreview> {
    /**
     * valueOf throws on an unknown name and the !! throws on null; a null date becomes an empty
     * string.
     */
    override fun createFromParcel(source: Parcel): EpgBasePreview.ProgramBasePreview.ProgramDayHeaderPreview =
        EpgBasePreview.ProgramBasePreview.ProgramDayHeaderPreview(
            dayType = ProgramDayHeaderType.valueOf(source.readString()!!),
            adapterDate = source.readString() ?: ""
        )

    override fun newArray(size: Int): Array<EpgBasePreview.ProgramBasePreview.ProgramDayHeaderPreview?> {
        return Array(size) { null }
    }
}
