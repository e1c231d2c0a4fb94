/*
 * Turns a focus-search direction on the EPG channel list into a holder, with side effects for
 * horizontal moves. Moving right hands focus to the channel's programs once adapter content is
 * ready. Moving left records the focused position, focuses the channel's content group and sets
 * the channel background state. Up and down only wrap the view, and any other direction gets
 * EmptyHolder.EMPTY.
 */
package app.epg.parcel

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.state5.EmptyHolder
import app.state5.HolderFactory
import app.state5.ViewHolderWrapper
import app.state4.SimpleHolder as HolderState
import com.selletix.presentation.tv.playback.ui.live.epg.adapter.adapters.BackgroundSelectedState
import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview
import com.selletix.presentation.tv.playback.ui.live.epg.grid.channels.EPGChannelsFragment

class EpgFocusFinder(@JvmField val channelsFragment: EPGChannelsFragment) :
    HolderFactory {
    override fun create(i: Int, view: View): HolderState {
        return when (i) {
            View.FOCUS_RIGHT -> {
                if (channelsFragment.channelsAdapter.contentReady) {
                    // With no callback host the request is skipped, but the view is still wrapped
                    // and returned.
                    channelsFragment.getCallbackHost()?.requestChannelProgramFocus()
                }
                ViewHolderWrapper(view)
            }

            View.FOCUS_LEFT -> {
                val adapter = channelsFragment.channelsAdapter
                channelsFragment.resetSelector()
                val focusedView = adapter.focusedView
                if (focusedView != null) {
                    // The focused view's parent is cast to RecyclerView, and its adapter position
                    // becomes the adapter's focused position.
                    adapter.focusedPosition = (focusedView.parent as RecyclerView).getChildAdapterPosition(focusedView)
                }
                val preview = channelsFragment.channelsAdapter.getFocusedPreview() as EpgBasePreview.ChannelBasePreview?

                if (preview != null) {
                    val channelUuid = preview.uuid
                    if (channelUuid != null) {
                        val contentGroupId = preview.contentGroupId
                        // A preview without a uuid gets no content-group focus, and the group id
                        // is passed as both arguments.
                        channelsFragment.getCallbackHost()?.focusContentGroup(contentGroupId, contentGroupId)
                    }
                }
                // Change channel background state for 'Favorites'
                val channelPreview = channelsFragment.channelsAdapter.getFocusedPreview() as EpgBasePreview.ChannelBasePreview?

                if (channelPreview?.uuid == "FAVORITES") {
                    channelsFragment.channelsAdapter.applyBackgroundState(BackgroundSelectedState.UnselectedState)
                } else {
                    // Every other case, including no focused preview, gets LastFocusState, so only
                    // the FAVORITES uuid is shown unselected.
                    channelsFragment.channelsAdapter.applyBackgroundState(BackgroundSelectedState.LastFocusState)
                }
                ViewHolderWrapper(view)
            }

            View.FOCUS_UP -> ViewHolderWrapper(view)

            View.FOCUS_DOWN -> ViewHolderWrapper(view)

            else -> EmptyHolder.EMPTY
        }
    }
}
