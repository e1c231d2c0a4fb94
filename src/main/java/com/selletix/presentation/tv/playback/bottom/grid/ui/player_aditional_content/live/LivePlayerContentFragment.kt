/*
 * Shows the live-channel panel under the player. It gives the base fragment its view model and row
 * widgets, and reloads channels on refresh. A clicked channel preview becomes a playback request.
 * The play origin it records follows the view model's isFreeTv flag, which each successful channel
 * load sets, so clicks made before any load count as the non-free origin.
 */
package com.selletix.presentation.tv.playback.bottom.grid.ui.player_aditional_content.live

import androidx.fragment.app.viewModels
import com.google.android.gms.internal.measurement.w3_2
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.analytics.firebase.PlayEventOrigin
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ChannelBasePreview
import com.selletix.presentation.tv.playback.bottom.grid.ui.player_aditional_content.PlayerContentViewModel
import app.preview2.ViewTypeWidget
import rows.TopRow
import app.state3.SelectedChannel

class LivePlayerContentFragment :
    Hilt_LivePlayerContentFragment<LivePlayerContentViewModel>() {

    val viewModel: LivePlayerContentViewModel by viewModels()


    override fun getContentViewModel(): PlayerContentViewModel {
        return viewModel
    }

    /**
     * Reloads the channels by the same rules as onResume, so the group is chosen again from the
     * current auth state.
     */
    override fun refreshContent() {
        viewModel.loadChannels()
    }

    override fun bindPreview(item: WidgetPreview, callback: w3_2?) {
        when (item) {
            is ChannelBasePreview.ChannelPreview -> {
                // Only channel previews react, and all other previews are ignored. The origin is
                // written before playChannel is called. If pendingJob or its player is null, the
                // origin is still updated but nothing plays.
                viewModel.lastPlayOriginHolder.origin = if (viewModel.isFreeTv) {
                    PlayEventOrigin.Player.FreeTv
                } else {
                    PlayEventOrigin.Player.CgMyVideo
                }
                pendingJob?.player?.playChannel(
                    SelectedChannel(
                        item.id,
                        item.groupId.value,
                        false,
                        item.purchased,
                    )
                )
            }

            else -> {}
        }
    }

    override fun getItems(): ArrayList<ViewTypeWidget> {
        // The screen holds this single row, its channels drawn by the base's item widget. It is
        // lateinit, so it must be assigned before this runs.
        return arrayListOf(playerGridWidget, contentGroupItemWidget)
    }

    lateinit var playerGridWidget: TopRow
}
