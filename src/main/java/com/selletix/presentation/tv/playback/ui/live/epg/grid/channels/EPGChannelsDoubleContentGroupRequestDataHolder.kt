/*
 * Carries the top and selected content group ids, the group list and the adapter items as one
 * Parcelable value.
 */
package com.selletix.presentation.tv.playback.ui.live.epg.grid.channels

import android.os.Parcelable
import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel read and write code, so each property type must be one it can
 * write.
 */
@Parcelize
data class EPGChannelsDoubleContentGroupRequestDataHolder(
    val topContentGroupId: String,
    val selectedContentGroupId: String,
    val contentGroupList: List<EpgBasePreview.ContentGroupBasePreview.ContentGroupPreview>,
    val adapterItems: List<Parcelable>
) : Parcelable
