/*
 * Shows the EPG channel column: a recycler of channel previews driven by streams observed from the
 * view model, with a skeleton shown while loading and a separate focus-frame view behind the
 * selected row. Scroll-end callbacks ask the view model for the next or previous content group,
 * using an id read from the current adapter list. The observers submit lists, move focus and
 * switch between skeleton and list, and handled scroll positions end by setting isLoading to
 * false. The fragment also reaches into the host activity and the programs fragment to request
 * programs, restore group focus and cancel program loading.
 */
package com.selletix.presentation.tv.playback.ui.live.epg.grid.channels

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import delegates.ViewBindingDelegate as FragmentViewBindingDelegate
import tracing.AppFlowTracerHolder as RowPosition
import app.epg.contract.ChannelsPresenter
import app.epg.contract.ChannelsView
import app.epg.decoration.ChannelScrollListener
import app.epg.decoration.DividerDecoration
import app.epg.decoration.PaginationLoadingDecoration
import app.epg.parcel.ChannelRowSpacing
import app.epg.parcel.EPGChannelsFragmentBase
import app.epg.parcel.KeyInterceptListener
import app.epg.parcel.EpgFocusFinder
import app.state3.AddToFavoritesEvent
import app.state3.SelectChannel
import app.formatting.findProgramsFragment
import extensions.observe as bindTo
import app.login.LoginNavigator
import events.ToastEvent
import perf.Tracer
import com.bumptech.glide.f_2
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.api.domain.models.toast.ToastNavigationData
import com.selletix.presentation.tv.core.api.domain.models.toast.ToastType
import com.selletix.presentation.tv.playback.ui.databinding.FragmentEpgChannelsBinding
import com.selletix.presentation.tv.playback.ui.live.LivePlaybackActivity
import com.selletix.presentation.tv.playback.ui.live.epg.adapter.adapters.BackgroundSelectedState
import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview
import com.selletix.presentation.tv.playback.ui.live.epg.grid.programs.LoadingState
import settings.SettingsAction as ActionEvent
import com.ixdezo.tv.navigation.playback.LivePlaybackNavigator
import epg.channel.ChannelAdapterCallbackDelegate
import epg.channel.ChannelAdapterController
import epg.channel.ChannelPreviewAdapter
import io.reactivex.internal.disposables.DisposableHelper
import javax.inject.Inject
import shimmer.ShimmerWrapper
import app.chart.renderer.SelectionHolder as SkeletonBuilder
import tv.oneplusone.tv.core.navigation.api.LiveRouterContract

class EPGChannelsFragment : EPGChannelsFragmentBase(), ChannelsView {

    /**
     * Injected fields are lateinit, so reading any of them before injection throws; the lazy
     * adapter and callback delegate below read presenter and adapterController on first use.
     */
    @Inject lateinit var presenter: ChannelsPresenter

    @Inject lateinit var router: LiveRouterContract

    @Inject lateinit var adapterController: ChannelAdapterController

    @Inject lateinit var focusManager: RowPosition

    @Inject lateinit var scrollHelper: Tracer

    private var skeletonLoader: ShimmerWrapper? = null

    var pendingSkeleton = false

    val viewModel: EPGChannelsViewModel by viewModels()

    /**
     * Built on first access from the controller, wired to the callback delegate; initViews is the
     * first place that touches it.
     */
    val channelsAdapter: ChannelPreviewAdapter by lazy {
        adapterController.create(adapterCallbackDelegate)
    }

    internal val adapterCallbackDelegate by lazy {
        // Passes a reference to provideHostActivity rather than its value, so each call reads the
        // host as it is at that moment.
        ChannelAdapterCallbackDelegate(presenter, this::provideHostActivity)
    }

    var layout: FragmentEpgChannelsBinding by FragmentViewBindingDelegate(4)

    private val paginationDecoration: PaginationLoadingDecoration = PaginationLoadingDecoration(
        arrayListOf(ChannelRowSpacing()),
        0.9f
    )

    /**
     * Not synchronized; created once per fragment on first use in initViews.
     */
    private val focusSearchListenerDelegate = lazy(LazyThreadSafetyMode.NONE) {
        EpgFocusFinder(this)
    }

    private val dividerDecoration: DividerDecoration = DividerDecoration()

    // Requests the neighbouring content groups when the list is scrolled to one of its ends.
    private val paginationLoadingDecoration = ChannelScrollListener(
        {
            // Filters the current list on each call, so the id reflects the latest submitted data;
            // the last matching item is searched here, the first in the other callback.
            val contentGroupId = findContentGroupId(channelsAdapter.currentList.filterIsInstance<EpgBasePreview.ChannelBasePreview>()::findLast)
            viewModel.loadNextContentGroup(contentGroupId)
        },
        {
            val contentGroupId = findContentGroupId(channelsAdapter.currentList.filterIsInstance<EpgBasePreview.ChannelBasePreview>()::find)
            viewModel.loadPreviousContentGroup(contentGroupId)
        },
        0
    )

    /**
     * The binding is inflated without attaching to the container, because the returned root is
     * attached by the fragment machinery.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        layout = FragmentEpgChannelsBinding.inflate(inflater, container, false)
        return layout.root
    }

    override fun initViews() {
        // Must come before setAdapter: a RecyclerView adapter throws if stable ids are changed
        // once observers are registered.
        channelsAdapter.setHasStableIds(true)
        layout.channelRecycler.setExtraLayoutSpace(200)
        layout.channelRecycler.setAdapter(channelsAdapter)
        layout.channelRecycler.focusSearchListener = focusSearchListenerDelegate.value
        // With no item animator, notifyItemChanged rebinds a row at once instead of animating the
        // change.
        layout.channelRecycler.setItemAnimator(null)
        // Decorations are drawn in the order they are added, so the scroll listener, divider and
        // pagination decoration keep this sequence.
        layout.channelRecycler.addItemDecoration(paginationLoadingDecoration)
        layout.channelRecycler.setOnKeyInterceptListener(KeyInterceptListener(focusManager, scrollHelper))
        layout.channelRecycler.addItemDecoration(dividerDecoration)
        layout.channelRecycler.addItemDecoration(paginationDecoration)
    }

    override fun bindData() {
        // Each stream is observed with the view lifecycle owner, so handlers stop when the view is
        // destroyed and rebind on the next view.
        bindTo(viewLifecycleOwner, viewModel.loadingStateLive, ::handleEvents)
        bindTo(viewLifecycleOwner, viewModel.isLoading, ::observeLoading)
        bindTo(viewLifecycleOwner, viewModel.scrollToChannelLive, ::observeCheckMarkerData)
        bindTo(viewLifecycleOwner, viewModel.channelsLive, ::observeScrollToPosition)
        bindTo(viewLifecycleOwner, viewModel.errorLive, ::observeFocusedPosition)
    }

    private fun handleEvents(event: ActionEvent) {
        // Events that are neither SelectChannel nor AddToFavoritesEvent are ignored.
        when (event) {
            is SelectChannel -> {
                ((router as LivePlaybackNavigator).pendingData as LivePlaybackActivity?)
                    ?.playbackFragment?.handleChannelChangeAction(event)
            }
            is AddToFavoritesEvent -> {
                (router as LoginNavigator).showToast(
                    ToastEvent(
                        ToastNavigationData(
                            event.message,
                            toastType = ToastType.NotificationType
                        )
                    )
                )
            }
        }
    }

    /**
     * Called with each isLoading value, including the false set at the end of
     * observeScrollToPosition.
     */
    private fun observeLoading(isLoading: Boolean) {
        if (!isLoading) {
            // Once a load finishes, both pagination directions on the scroll listener are set
            // blocked.
            paginationLoadingDecoration.isUpBlocked = true
            paginationLoadingDecoration.isDownBlocked = true
        }

        // True only when not loading and at least one ChannelPreview is in the list; an empty list
        // or one holding only other preview types hides the frame.
        val actualLoadedChannelsVisibility = !isLoading && channelsAdapter.currentList.isNotEmpty() && channelsAdapter.currentList.any {
            it is EpgBasePreview.ChannelBasePreview.ChannelPreview
        }

        // Visibility is written only when it differs from the current state.
        if ((layout.selectedChannelItemBackground.visibility == View.VISIBLE) != actualLoadedChannelsVisibility) {
            layout.selectedChannelItemBackground.visibility = if (actualLoadedChannelsVisibility) View.VISIBLE else View.GONE
        }

        layout.channelRecycler.visibility = if (isLoading) View.GONE else View.VISIBLE

        // A new load clears pendingSkeleton and puts skeletons on both this column and the
        // programs fragment.
        if (isLoading) {
            pendingSkeleton = false
            showSkeleton()
            provideHostActivity?.let { it.findProgramsFragment().showSkeleton() }
        } else {
            // The skeleton is torn down only while pendingSkeleton is false.
            if (!pendingSkeleton) {
                skeletonLoader?.restore()
                layout.skeletonContainer.visibility = View.GONE
            }
        }
    }

    private fun observeCheckMarkerData(checkMarkerData: CheckMarkerResponse) {
        // Scrolling is requested in the commit callback, so the target position refers to the
        // newly diffed list rather than the old one.
        channelsAdapter.submitList(checkMarkerData.adapterList) {
            if (checkMarkerData.needScrollToPosition) viewModel.scrollToChannel(checkMarkerData)
        }
    }

    private fun observeScrollToPosition(positionToScroll: PositionToScroll) {
        val position = positionToScroll.focusedPosition
        val channel = positionToScroll.focusedChannel

        // A negative position is ignored entirely, including the isLoading reset at the end.
        if (position >= 0) {
            if (channel != null) {
                provideHostActivity?.requestProgram(channel)
                provideHostActivity?.loadUpOrDownContentGroup(channel)
            }

            // First load with a channel: the adapter keeps the position as pending focus, then
            // group focus, program backgrounds and the focus frame are brought in line with that
            // channel.
            if (positionToScroll.isFirsLoading && channel != null) {
                channelsAdapter.pendingFocusPosition = position
                layout.channelRecycler.scrollToPosition(position)

                provideHostActivity?.restoreContentGroupFocus()
                getCallbackHost()?.let { it.findProgramsFragment().clearFocusBackgrounds() }
                updateChannelFocusFrame(channel)
            } else if (!positionToScroll.isFirsLoading && channel != null) {
                // Later loads mark the focused position and rebind that single row so it redraws
                // as focused.
                channelsAdapter.focusedPosition = position
                channelsAdapter.notifyItemChanged(position)
                layout.channelRecycler.scrollToPosition(position)
            } else {
                channelsAdapter.notifyItemChanged(position)
                layout.channelRecycler.scrollToPosition(position)
                // No channel to focus: stop any program loading in progress.
                getCallbackHost()?.let { host ->
                    val vm = host.findProgramsFragment().viewModel
                    // Clears the programs view model's disposables, disposes its program observer
                    // and sets its loading state to CancelLoading.
                    vm.disposables.clear()
                    vm.programObserver?.let { DisposableHelper.dispose(it) }
                    vm.programObserver = null
                    vm.compositeDisposable.clear()
                    vm.mutableLoadingState.setValue(LoadingState.CancelLoading)
                }
            }

            // Feeds observeLoading with false, which shows the list and hides the skeleton unless
            // pendingSkeleton is set.
            viewModel.isLoading.setValue(false)
        }
    }

    private fun observeFocusedPosition(position: Int) {
        channelsAdapter.scrollAndFocus(layout.channelRecycler, position)
        provideHostActivity?.restoreContentGroupFocus()
        getCallbackHost()?.let { it.findProgramsFragment().clearFocusBackgrounds() }
        // The frame and the adapter's selected background follow whether the focused preview is a
        // ChannelPreview; any other item type gets the unselected state.
        val actualLoadedChannelsVisibility = channelsAdapter.getFocusedPreview() is EpgBasePreview.ChannelBasePreview.ChannelPreview
        layout.selectedChannelItemBackground.visibility = if (actualLoadedChannelsVisibility) View.VISIBLE else View.GONE
        if (actualLoadedChannelsVisibility) {
            layout.selectedChannelItemBackground.setBackgroundResource(R.drawable.bg_channel_focus_frame)
            channelsAdapter.applyBackgroundState(BackgroundSelectedState.SelectedState)
        } else {
            channelsAdapter.applyBackgroundState(BackgroundSelectedState.UnselectedState)
        }
    }

    fun updateChannelFocusFrame(channel: EpgBasePreview.ChannelBasePreview) {
        val isChannelPreview = channel is EpgBasePreview.ChannelBasePreview.ChannelPreview
        // Same toggle as in observeLoading, but driven by one channel: only a ChannelPreview shows
        // the frame.
        if ((layout.selectedChannelItemBackground.visibility == View.VISIBLE) != isChannelPreview) {
            layout.selectedChannelItemBackground.visibility = if (isChannelPreview) View.VISIBLE else View.GONE
        }
        if (isChannelPreview) {
            layout.selectedChannelItemBackground.setBackgroundResource(R.drawable.bg_channel_focus_frame)
        }
    }

    /** The channel focus frame's strength, set by the grid when focus moves to another column. */
    val selectorAnimator = ChannelSelectorAnimator { layout.selectedChannelItemBackground }

    /** Brings the channel focus frame back to full strength. */
    fun resetSelector() {
        selectorAnimator.progress = 1f
        selectorAnimator.update()
    }

    /**
     * Each call hides the list and shows the container, while the shimmer is built only when none
     * is currently shown, so repeated loads reuse the running one.
     */
    fun showSkeleton() {
        layout.channelRecycler.visibility = View.GONE
        layout.skeletonContainer.visibility = View.VISIBLE

        if (skeletonLoader?.shown == true) {
            return
        }

        skeletonLoader = ShimmerWrapper(
            SkeletonBuilder(layout.skeletonContainer).apply {
                flags = 1200
                start = R.layout.channels_skeleton_epg_view
            }
        ).apply { show() }
    }

    companion object {
        // Takes the content group of the first channel preview found, else of the first item that has one.
        internal fun findContentGroupId(
            find: ((EpgBasePreview.ChannelBasePreview) -> Boolean) -> EpgBasePreview.ChannelBasePreview?
        ): String? =
            find { it is EpgBasePreview.ChannelBasePreview.ChannelPreview }?.contentGroupId
                ?: find { it.contentGroupId != null }?.contentGroupId
    }
}
