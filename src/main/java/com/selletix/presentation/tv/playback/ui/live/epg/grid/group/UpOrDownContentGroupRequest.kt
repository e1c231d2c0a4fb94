/*
 * Parcelable request carrying a focused channel item, its adapter list and the focused position,
 * so it can travel through a Bundle.
 */
package com.selletix.presentation.tv.playback.ui.live.epg.grid.group

import android.os.Parcelable
import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview
import kotlinx.parcelize.Parcelize

@Parcelize
data class UpOrDownContentGroupRequest(
    val adapterItem: EpgBasePreview.ChannelBasePreview,
    val adapterList: List<EpgBasePreview>,
    val currentFocusableAdapterPosition: Int
) : Parcelable
