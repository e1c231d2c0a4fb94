/*
 * Declares the requests the EPG grid's child fragments can make of the screen hosting them:
 * loading a content group's channels, moving focus between content groups, channels and programs,
 * asking for a program, and moving to an adjacent content group.
 */
package ui.tv.fragment

import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview
import com.selletix.presentation.tv.playback.ui.live.epg.grid.channels.RequestChannelFocusData

/**
 * The EPG grid screen as its child fragments (content groups, channels, programs, days) see it.
 */
interface EPGGridScreen {

    fun requestChannelsForContentGroup(
        contentGroupId: String,
        contentGroupsList: List<EpgBasePreview.ContentGroupBasePreview.ContentGroupPreview>
    )

    fun requestChannelFocus(data: RequestChannelFocusData)

    fun requestChannelProgramFocus()

    fun focusContentGroup(contentGroupId: String, contentGroupsPreview: String?)

    fun restoreContentGroupFocus()

    fun requestProgram(program: EpgBasePreview.ChannelBasePreview.ChannelPreview)

    fun loadUpOrDownContentGroup(itemData: EpgBasePreview.ChannelBasePreview)
}
