package com.selletix.presentation.tv.playback.ui.live.epg.grid.group

import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview

/**
 * The position in the content group list of the group the channel belongs to; the focused
 * position when the list holds no such group.
 */
fun UpOrDownContentGroupRequest.findNextContentGroup(): Int {
    val index = adapterList.indexOfFirst {
        it is EpgBasePreview.ContentGroupBasePreview.ContentGroupPreview && it.uuid == adapterItem.contentGroupId
    }
    return if (index >= 0) index else currentFocusableAdapterPosition
}
