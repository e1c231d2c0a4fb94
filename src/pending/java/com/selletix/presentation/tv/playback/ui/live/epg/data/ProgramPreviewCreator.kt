/*
 * Restores a ProgramPreview from a parcel by reading its fields strictly in sequence: a ProgramId
 * parcelable, a tier string, start and end times as longs, a duration int, then strings, the
 * catchup state, a favorite flag and two nested parcelables.
 */
package com.selletix.presentation.tv.playback.ui.live.epg.data

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.xml.base.event.ChannelAdditionalInfo
import com.ixdezo.android.domain.model.live.epg.CatchupState
import com.ixdezo.android.domain.model.live.epg.ProgramId

class ProgramPreviewCreator : Parcelable.Creator<EpgBasePreview.ProgramBasePreview.ProgramPreview> {
    /**
     * catchupState is looked up by enum name, so a null or unknown string throws; isFavorite is
     * true for any nonzero int, and nested parcelables load with this class's loader.
     */
    override fun createFromParcel(source: Parcel): EpgBasePreview.ProgramBasePreview.ProgramPreview =
        EpgBasePreview.ProgramBasePreview.ProgramPreview(
            programId = source.readParcelable<ProgramId>(EpgBasePreview.ProgramBasePreview.ProgramPreview::class.java.classLoader),
            tier = source.readString(),
            startTime = source.readLong(),
            endTime = source.readLong(),
            duration = source.readInt(),
            name = source.readString(),
            originalChannelId = source.readString(),
            originalChannelLogo = source.readString(),
            catchupState = CatchupState.valueOf(source.readString()!!),
            description = source.readString(),
            isFavorite = source.readInt() != 0,
            channelAdditionalInfo = source.readParcelable<ChannelAdditionalInfo>(EpgBasePreview.ProgramBasePreview.ProgramPreview::class.java.classLoader),
            adapterPositionMarker = source.readParcelable<EpgBasePreview.AdapterPositionMarker>(EpgBasePreview.ProgramBasePreview.ProgramPreview::class.java.classLoader)
        )

    /**
     * Gives an array of nulls of the given size.
     */
    override fun newArray(size: Int): Array<EpgBasePreview.ProgramBasePreview.ProgramPreview?> = Array(size) { null }
}
