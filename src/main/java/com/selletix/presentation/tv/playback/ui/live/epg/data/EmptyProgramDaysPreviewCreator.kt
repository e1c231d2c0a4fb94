/*
 * Maps a parcel back to the EmptyProgramDaysPreview object and builds arrays of that type.
 */
package com.selletix.presentation.tv.playback.ui.live.epg.data

import android.os.Parcel
import android.os.Parcelable

class EmptyProgramDaysPreviewCreator : Parcelable.Creator<EpgBasePreview.ProgramDaysPreview.EmptyProgramDaysPreview> {
    override fun createFromParcel(parcel: Parcel): EpgBasePreview.ProgramDaysPreview.EmptyProgramDaysPreview {
        // The one int read here is discarded; the result is always the same object.
        parcel.readInt()
        return EpgBasePreview.ProgramDaysPreview.EmptyProgramDaysPreview
    }

    override fun newArray(size: Int) = arrayOfNulls<EpgBasePreview.ProgramDaysPreview.EmptyProgramDaysPreview?>(size)
}
