/*
 * Packs the content group list, selected group id, loading marker and adapter items into one
 * Parcelable value, with the same fields and types as EPGChannelsRequestDataHolder.
 */
package com.selletix.presentation.tv.playback.ui.live.epg.grid.channels

import android.os.Parcelable
import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview
import com.ixdezo.android.domain.feature.live.LoadingMarker
import kotlinx.parcelize.Parcelize

@Parcelize
data class EPGChannelsSingleContentGroupRequestDataHolder(
    val contentGroupList: List<EpgBasePreview.ContentGroupBasePreview.ContentGroupPreview>,
    val selectedContentGroupId: String,
    val loadingMarker: LoadingMarker,
    val adapterItems: List<Parcelable>
) : Parcelable
