/*
 * Routes events from the EPG preview list to the EPG fragments and view models: focus and
 * long-click go to the grid fragment, and play and click go to the channels fragment. The grid
 * fragment is fetched through fragmentRef on every call, and the event is dropped when that fetch
 * gives null. channelsHost is cast to EPGChannelsFragment each time it is used.
 */
package tv.epg.listener

import app.state3.SelectChannel
import app.state3.SelectedChannel
import com.selletix.presentation.tv.core.xml.transferred.analytics.firebase.PlayEventOrigin
import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview
import com.selletix.presentation.tv.playback.ui.live.epg.grid.channels.EPGChannelsFragment
import com.selletix.presentation.tv.playback.ui.live.epg.grid.channels.EPGChannelsViewModel
import com.selletix.presentation.tv.playback.ui.live.epg.grid.programs.EPGProgramsChannelViewModel
import com.selletix.presentation.tv.playback.ui.live.epg.grid.programs.EPGProgramsFragment
import com.selletix.presentation.tv.playback.ui.live.epg.grid.programs.LoadingState
import com.ixdezo.android.domain.model.content.preview.AssetPreview
import epggrid.EpgGridFragment
import epgnav.EpgFragments
import epgscreen.EpgScreen
import io.reactivex.internal.disposables.DisposableHelper
import kotlin.jvm.internal.PropertyReference0

class EpgProgramsCallbacks(
    val fragmentRef: () -> Any?,
    val channelsHost: ChannelsHost
) : EpgPreviewListener {

    override fun onChannelFocused(preview: EpgBasePreview.ChannelBasePreview) {
        ((fragmentRef as PropertyReference0).get() as EpgScreen?)?.let { (it as EpgGridFragment).focusChannel(preview) }
    }

    override fun onChannelPlay(preview: EpgBasePreview.ChannelBasePreview) {
        // Only a ChannelPreview starts playback; other channel preview kinds are ignored. The
        // channel counts as available only when its purchase state is AVAILABLE, and the analytics
        // origin is set to EPG before the SelectChannel event is posted.
        if (preview is EpgBasePreview.ChannelBasePreview.ChannelPreview) {
            val model: EPGChannelsViewModel = (channelsHost as EPGChannelsFragment).viewModel
            val channel = SelectedChannel(
                preview.assetId,
                preview.title,
                preview.logo,
                preview.purchaseState == AssetPreview.PurchaseState.AVAILABLE
            )
            model.playAnalytics.origin = PlayEventOrigin.Player.EPG
            model.playEvents.post(SelectChannel(channel))
        }
    }

    override fun onChannelLongClicked(preview: EpgBasePreview.ChannelBasePreview.ChannelPreview) {
        ((fragmentRef as PropertyReference0).get() as EpgScreen?)?.let { (it as EpgGridFragment).openChannelMenu(preview) }
    }

    override fun onProgramsReset() {
        ((fragmentRef as PropertyReference0).get() as EpgScreen?)?.let {
            // Cancels the current program load, clears both disposable sets, marks loading as
            // cancelled and clears channelId. It then calls loadPrograms if the state is not
            // Loading, and finally empties the parent grid's programs list when a parent grid
            // exists.
            val fragment: EPGProgramsFragment = EpgFragments.programsFragment(it as EpgGridFragment)
            val model: EPGProgramsChannelViewModel = fragment.viewModel
            model.loadObserver?.let { observer -> DisposableHelper.dispose(observer) }
            model.loadObserver = null
            model.disposables.clear()
            model.loadObserver?.let { observer -> DisposableHelper.dispose(observer) }
            model.loadObserver = null
            model.programDisposables.clear()
            model.loadingState.value = LoadingState.CancelLoading
            model.channelId = ""
            if (model.loadingState.value !is LoadingState.Loading) {
                model.loadPrograms()
            }
            fragment.parentGrid()?.let { grid ->
                EpgFragments.gridProgramsFragment(grid).programsAdapter.setItems(emptyList())
            }
        }

    }

    override fun onLoadingCancelled() {
        ((fragmentRef as PropertyReference0).get() as EpgScreen?)?.let {
            // Unlike onProgramsReset, this empties this fragment's own adapter first and cancels
            // loading without touching channelId or starting a new load.
            val fragment: EPGProgramsFragment = EpgFragments.programsFragment(it as EpgGridFragment)
            fragment.programsAdapter.setItems(emptyList())
            val model: EPGProgramsChannelViewModel = fragment.viewModel
            model.disposables.clear()
            model.loadObserver?.let { observer -> DisposableHelper.dispose(observer) }
            model.loadObserver = null
            model.programDisposables.clear()
            model.loadingState.value = LoadingState.CancelLoading
        }
    }

    /**
     * A click passes the preview to selectDate on the channels fragment rather than playing it.
     */
    override fun onChannelClicked(preview: EpgBasePreview.ChannelBasePreview) {
        (channelsHost as EPGChannelsFragment).selectDate(preview)
    }
}
