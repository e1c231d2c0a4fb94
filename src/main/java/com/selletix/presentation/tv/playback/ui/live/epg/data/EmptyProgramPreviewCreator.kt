/*
 * Parcel creator for the EmptyProgramPreview object, whose restore reads no fields.
 */
package com.selletix.presentation.tv.playback.ui.live.epg.data

import android.os.Parcel
import android.os.Parcelable

class EmptyProgramPreviewCreator : Parcelable.Creator<EpgBasePreview.ProgramBasePreview.EmptyProgramPreview> {
    override fun createFromParcel(source: Parcel): EpgBasePreview.ProgramBasePreview.EmptyProgramPreview {
        // Reads and drops one int, then returns the shared instance.
        source.readInt()
        return EpgBasePreview.ProgramBasePreview.EmptyProgramPreview
    }

    override fun newArray(size: Int): Array<EpgBasePreview.ProgramBasePreview.EmptyProgramPreview?> = Array(size) { null }
}
