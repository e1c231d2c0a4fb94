/*
 * Carries a list of programs, the index of the current one and a State. They are parcelled in that
 * order, with the list size first.
 */
package com.selletix.presentation.tv.playback.ui.live.epg.grid.programs

import android.os.Parcel
import android.os.Parcelable
import app.handler.SwitchingParcelCreator
import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview.ProgramBasePreview

data class ProgramsResponse(
    val listProgram: List<ProgramBasePreview>,
    val indexCurrentProgram: Int,
    val state: State
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(listProgram.size)
        listProgram.forEach { program -> writeParcelable(program, flags) }
        writeInt(indexCurrentProgram)
        // writeParcelable prefixes the state's class name, so a reader can pick Initial, Error,
        // Update or RefreshProgress before reading its marker int.
        writeParcelable(state, flags)
    }

    companion object {
        // Creator shared with other parcelables, picked by index
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ProgramsResponse> =
            SwitchingParcelCreator(29) as Parcelable.Creator<ProgramsResponse>

        /**
         * Fallback with no programs, index -1, which lies outside any position of the empty list,
         * and the Error state.
         */
        val EMPTY = ProgramsResponse(
            listProgram = listOf(),
            indexCurrentProgram = -1,
            state = State.Error
        )
    }
}
