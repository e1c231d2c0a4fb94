/*
 * Parcelable value holding a live item's catch-up window bounds, virtual flag and catch-up state.
 */
package com.selletix.presentation.tv.playback.api.model.live

import android.os.Parcelable
import com.ixdezo.android.domain.model.live.epg.CatchupState
import kotlinx.parcelize.Parcelize

@Parcelize
data class LiveAdditional(
    val catchUpStart: Long,
    val catchUpEnd: Long,
    val isVirtual: Boolean,
    val catchUpState: CatchupState
) : Parcelable {

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
