/*
 * Rebuilds a CuUpsellPreview from a parcel: a channel id string followed by two ints for past
 * saved days and target catchup days.
 */
package com.selletix.presentation.tv.playback.ui.live.epg.data

import android.os.Parcel
import android.os.Parcelable

class CuUpsellPreviewCreator : Parcelable.Creator<EpgBasePreview.ProgramBasePreview.CuUpsellPreview> {
    /**
     * A null channel id is replaced by an empty string.
     */
    override fun createFromParcel(source: Parcel): EpgBasePreview.ProgramBasePreview.CuUpsellPreview =
        EpgBasePreview.ProgramBasePreview.CuUpsellPreview(
            channelId = source.readString() ?: "",
            pastSavedDays = source.readInt(),
            targetCatchupDays = source.readInt()
        )

    override fun newArray(size: Int): Array<EpgBasePreview.ProgramBasePreview.CuUpsellPreview?> = Array(size) { null }
}
