/*
 * Groups an adapter list, one response item and a scroll flag into a single Parcelable value.
 */
package com.selletix.presentation.tv.playback.ui.live.epg.grid.channels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckMarkerResponse(
    val adapterList: List<Parcelable>,
    val responseAdapterItem: ResponseAdapterItem,
    val needScrollToPosition: Boolean
) : Parcelable
