package epg.channel

import app.epg.contract.ChannelsPresenter
import app.epg.ui.EPGGridFragment
import app.formatting.findChannelsFragment
import app.formatting.findContentGroupsFragment
import app.formatting.findProgramsFragment
import channellistener.ChannelPreviewListener
import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview
import com.selletix.presentation.tv.playback.ui.live.epg.grid.programs.LoadingState

/**
 * What the guide's channel column does with its rows' events, through the EPG grid that
 * [gridHost] gives (nothing while the column has no grid): a click plays the channel, the row
 * where focus settles loads its programs and brings its content group forward, and the focus
 * frame follows the focused row.
 */
class ChannelAdapterCallbackDelegate(
    val presenter: ChannelsPresenter,
    private val gridHost: () -> EPGGridFragment?
) : ChannelPreviewListener {

    override fun onChannelClicked(preview: EpgBasePreview) {
        if (preview !is EpgBasePreview.ChannelBasePreview.ChannelPreview) return
        gridHost()?.findChannelsFragment()?.viewModel?.selectChannel(preview)
    }

    override fun onChannelFocused(preview: EpgBasePreview.ChannelBasePreview) {
        gridHost()?.findChannelsFragment()?.updateChannelFocusFrame(preview)
    }

    override fun onChannelPreviewSelected(preview: EpgBasePreview.ChannelBasePreview.ChannelPreview) {
        val grid = gridHost() ?: return
        grid.requestProgram(preview)
        // The group sync reads the content group list's focused position, which is unset until
        // that list has shown a group.
        if (grid.findContentGroupsFragment().contentGroupAdapter.focusedPosition != null) {
            grid.loadUpOrDownContentGroup(preview)
        }
    }

    override fun onFocusChanged() {
        gridHost()?.findProgramsFragment()?.clearFocusBackgrounds()
    }

    /** The favourites plug has no programs: a programs load still running is dropped. */
    override fun onFavoritePlugFocused() {
        val model = gridHost()?.findProgramsFragment()?.viewModel ?: return
        model.disposables.clear()
        model.programObserver?.dispose()
        model.programObserver = null
        model.compositeDisposable.clear()
        model.mutableLoadingState.setValue(LoadingState.CancelLoading)
    }

    override fun onFocusHandled(preview: EpgBasePreview) {
        gridHost()?.restoreContentGroupFocus()
    }
}
