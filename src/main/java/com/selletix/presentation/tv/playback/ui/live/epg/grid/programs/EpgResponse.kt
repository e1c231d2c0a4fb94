/*
 * Pairs the EPG day list with a programs response and parcels them as the day count, then each
 * day, then the response's fields.
 */
package com.selletix.presentation.tv.playback.ui.live.epg.grid.programs

import android.os.Parcel
import android.os.Parcelable
import app.handler.SwitchingParcelCreator
import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview.ProgramDaysPreview

data class EpgResponse(
    val daysList: ArrayList<ProgramDaysPreview>,
    val programResponse: ProgramsResponse
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(daysList.size)
        daysList.forEach { day -> writeParcelable(day, flags) }
        // Written inline rather than with writeParcelable, so no class name precedes these fields
        // and a reader must rebuild ProgramsResponse directly at this position.
        programResponse.writeToParcel(this, flags)
    }

    companion object {
        // Creator shared with other parcelables, picked by index
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<EpgResponse> =
            SwitchingParcelCreator(28) as Parcelable.Creator<EpgResponse>
    }
}
