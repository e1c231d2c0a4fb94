package channellistener

import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview

/**
 * What the guide's channel column reports about its rows: clicks, focus moves and the row that
 * stays selected once focus settles.
 */
interface ChannelPreviewListener {
    fun onChannelClicked(preview: EpgBasePreview)

    fun onChannelFocused(preview: EpgBasePreview.ChannelBasePreview)

    fun onChannelPreviewSelected(preview: EpgBasePreview.ChannelBasePreview.ChannelPreview)

    fun onFocusChanged()

    fun onFavoritePlugFocused()

    fun onFocusHandled(preview: EpgBasePreview)
}
