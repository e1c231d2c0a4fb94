/*
 * Shows a vertical list of sport event previews inside the PeltaVio grid, driven by view-model
 * state that is collected while the view is started. initViews sets up the recycler with its
 * adapter, scroll listeners and decorations, and bindData starts observing stateFlow and
 * failureEvent. handleState turns each state into progress, empty-stub or list visibility and
 * submits a rewritten list to the adapter. Before a changed list is submitted, the scroll
 * preloader and the decoration holding header positions are reset. focusListener moves focus into
 * this pane, either onto the empty stub when filters are selected or onto an event in the list.
 */
package com.selletix.presentation.tv.playback.ui.live.peltavio.grid.events

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.RecyclerView
import com.kyivstar.tv.nonmarket.R
import com.ixdezo.tv.util.extension.observeFlowStarted
import com.selletix.presentation.tv.core.recycler.view.core.layout_manager.SpeedyVerticalLinearLayoutManagerOld
import com.selletix.presentation.tv.core.xml.transferred.navigation.main.home.HomeRouterContract
import com.selletix.presentation.tv.playback.ui.databinding.FragmentPeltaVioEventsBinding
import com.selletix.presentation.tv.playback.ui.live.peltavio.PeltaVioFragment
import com.ixdezo.android.domain.exception.Failure
import com.ixdezo.android.domain.exception.General
import com.ixdezo.tv.navigation.main.home.HomeContentNavigation
import delegates.ViewBindingDelegate as FragmentViewBindingDelegate
import dialog.BaseDialogFragment
import dialogresult.DialogResultListener as DialogActionListener
import app.events.adapter.ColoredEventAdapter
import app.events.adapter.EventAdapterListener
import app.events.adapter.EventModel
import app.events.adapter.PeltaVioPreviewAdapter
import eventsadapter.ProgramContentState
import app.peltavio.navigation.ScrollToEventRunnable as EventsCommitCallback
import app.peltavio.navigation.PeltaVioKeyHandler as PeltaVioBackListener
import app.peltavio.navigation.EventsMenuOpener
import eventsgrid.PeltaVioEventsCallbacks
import app.peltavio.navigation.PeltaVioEventsFragmentBase
import eventsgrid.PeltaVioEventsLazyFactory
import ui.tv.peltavio.PeltaVioState
import eventsgrid.NoItemsFocusTask
import filters.MenuWidthUpdateListener
import focus.MatchCenterFocusable
import headers.MatchCenterSyncStatusListener
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.flow.asStateFlow
import extensions.observe as observeEvent
import listeners.EventForwardListener
import app.content.route.ContentWrapper
import app.content.route.EntryNode
import app.content.route.RootNode
import eventsstate.LoadingContent
import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview
import app.subscription.payment.ViewFactory as FragmentLazyFactory
import recyclerutils.BaseFootballPreview
import recyclerutils.ScrollPreloader
import retry.RetryDialogFragment
import scroll.ScrollToPositionTask
import app.tvplatform.ViewUtils
import visibility.CompositeVisibleItemsProvider as RecyclerViewCompositeProvider

class PeltaVioEventsFragment :
    PeltaVioEventsFragmentBase(),
    MatchCenterFocusable,
    EventAdapterListener,
    DialogActionListener {

    /**
     * Assigned from outside this class; reading it before assignment throws
     * UninitializedPropertyAccessException. Only the failure handler uses it, and it casts it to
     * HomeContentNavigation.
     */
    lateinit var homeNavigator: HomeRouterContract

    lateinit var matchGridState: PeltaVioState

    lateinit var contentState: ProgramContentState

    lateinit var recyclerViewCompositeVisibleItemsProvider: RecyclerViewCompositeProvider

    lateinit var eventModel: EventModel

    /**
     * False on the first view creation; onDestroyView sets it so that the next onViewCreated moves
     * focus back into the list once.
     */
    private var needsFocusOnResume = false

    private val decoration = lazy(PeltaVioEventsLazyFactory(this, 1))
    /**
     * Built eagerly, unlike the lazies around it; handleState raises its two reset flags whenever
     * a different list is submitted.
     */
    private val scrollPreloader = ScrollPreloader(
        PeltaVioEventsCallbacks(this, 1),
        PeltaVioEventsCallbacks(this, 2),
        1
    )
    private val pagingController = lazy(PeltaVioEventsLazyFactory(this, 3))
    private val stickyHeaderListener = lazy(PeltaVioEventsLazyFactory(this, 4))
    /**
     * NONE skips locking, so the value must only be read from one thread; here it is read in
     * initViews.
     */
    internal val outsideFocusSearchListener = lazy(LazyThreadSafetyMode.NONE, FragmentLazyFactory(this, 9))
    /**
     * The factory result is cast to CreationExtras when the view model is first created, and a
     * different type fails there with ClassCastException.
     */
    val viewModel: PeltaVioEventsViewModel by viewModels(
        extrasProducer = { PeltaVioEventsLazyFactory(this, 5).invoke() as CreationExtras }
    )
    private var layout: FragmentPeltaVioEventsBinding by FragmentViewBindingDelegate(4)
    val binding: FragmentPeltaVioEventsBinding get() = layout
    private val recyclerPrefetcher = BaseFootballPreview(1)
    private val adapterLazy = lazy(PeltaVioEventsLazyFactory(this, 6))

    val adapter: PeltaVioPreviewAdapter
        get() = adapterLazy.value as PeltaVioPreviewAdapter

    /**
     * Adapter and listeners go onto the recycler of the current binding, so this has to run after
     * onCreateView has inflated the layout.
     */
    override fun initViews() {
        val recycler = layout.channelProgramRecycler
        recycler.adapter = adapter
        recycler.outsideFocusSearchListener = outsideFocusSearchListener.value as PeltaVioBackListener
        // With no item animator, submitted diffs are applied without add, remove or change
        // animations.
        recycler.itemAnimator = null
        recycler.openMenuContract = EventsMenuOpener(this)
        com.bumptech.glide.f_2.d(recycler, recyclerPrefetcher)
        recycler.addOnScrollListener(stickyHeaderListener.value as EventForwardListener)
        recycler.addOnScrollListener(scrollPreloader)
        // RecyclerView draws decorations in the order they are added, so the decoration added next
        // draws over this one.
        recycler.addItemDecoration(pagingController.value as MatchCenterSyncStatusListener)
        val itemDecoration = decoration.value as ColoredEventAdapter
        recycler.addItemDecoration(itemDecoration)
    }

    override fun bindData() {
        viewModel.stateFlow.asStateFlow().observeFlowStarted(viewLifecycleOwner, ::handleState)
        // The view model receives the view lifecycle's callbacks, so it follows the view rather
        // than the fragment.
        viewLifecycleOwner.lifecycle.addObserver(viewModel)
        observeEvent(viewModel.failureEvent, ::onErrorHandler)
    }

    private fun handleState(state: ContentWrapper) {
        when (state) {
            is LoadingContent -> {
                layout.run { setLoadingState(true, false) }
            }

            is EntryNode -> {
                // Example: with isScoreVisible false, a preview whose showScore is true keeps
                // showScore true (true || false) but both teams get the Unknown result; with it
                // true, teams are unchanged and showScore becomes true.
                val showResults = state.isScoreVisible
                val list = state.items.map { previewModel ->
                    if (previewModel is SportEventBasePreview.EventsPeltaVioPreview.SportEventsPreview) {
                        val resultVisible = previewModel.showScore || showResults
                        val home = if (!showResults) {
                            previewModel.firstTeam.copy(state = SportEventBasePreview.TeamMatchResult.Unknown)
                        } else {
                            previewModel.firstTeam
                        }
                        val away = if (!showResults) {
                            previewModel.secondTeam.copy(state = SportEventBasePreview.TeamMatchResult.Unknown)
                        } else {
                            previewModel.secondTeam
                        }
                        previewModel.copy(
                            firstTeam = home,
                            secondTeam = away,
                            showScore = resultVisible
                        )
                    } else {
                        previewModel
                    }
                }
                // Read before submitting: true on the first fill or right after a LoadingContent
                // state, and passed to the commit callback.
                val scrollToStart = adapter.currentList.isEmpty() ||
                        layout.mainProgressBar.visibility == View.VISIBLE
                // Relies on the previews' equals; an equal list is not resubmitted, so only the
                // progress bar is hidden and the list shown.
                if (list != adapter.currentList) {
                    // Cached header positions belong to the old list, so they are cleared and the
                    // drawn header view is detached before the new items arrive.
                    scrollPreloader.shouldReset = true
                    scrollPreloader.shouldResetScroll = true
                    val stickyHeaders = pagingController.value as MatchCenterSyncStatusListener
                    stickyHeaders.headerPositions.clear()
                    stickyHeaders.currentHeader = null
                    stickyHeaders.currentHeaderPosition = -1
                    stickyHeaders.headerViewHolder?.itemView?.let { ViewUtils.removeFromParent(it) }
                    stickyHeaders.headerViewHolder = null
                    // submitList diffs in the background, and the callback runs only after the new
                    // list is committed, carrying this state and the scroll flag.
                    adapter.submitList(list, EventsCommitCallback(this, state, scrollToStart))
                } else {
                    setLoadingState(false, true)
                }
            }

            // RootNode is a singleton, matched by equality, for a result with no items: the
            // progress bar is hidden and the stub shown.
            RootNode.INSTANCE -> {
                setLoadingState(false, false)
            }
        }
    }

    /**
     * Server errors open the placeholder dialog through the home navigator; any other failure goes
     * to contentPresenter, and nothing is shown when that is null.
     */
    private fun onErrorHandler(failure: Failure) {
        if (failure is General.ServerError) {
            (homeNavigator as HomeContentNavigation).showPlaceholderDialog()
        } else {
            contentPresenter?.showError(requireContext(), failure)
        }
    }

    /**
     * While loading, both calls on the stub and the recycler are made and hasItems is ignored.
     * Otherwise exactly one of the two is visible: (false, false) shows the stub, (false, true)
     * the list.
     */
    fun setLoadingState(loading: Boolean, hasItems: Boolean) {
        ViewUtils.setVisible(layout.mainProgressBar, loading)
        if (loading) {
            com.bumptech.glide.c_2.p(layout.noItemsStub)
            com.bumptech.glide.c_2.p(layout.channelProgramRecycler)
            return
        }
        ViewUtils.setVisible(layout.noItemsStub, !hasItems)
        ViewUtils.setVisible(layout.channelProgramRecycler, hasItems)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, not once per recreated view.
        viewModel.initialize()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        layout = FragmentPeltaVioEventsBinding.inflate(inflater, container, false)
        val recycler: RecyclerView = layout.channelProgramRecycler
        requireContext()
        // A new layout manager is made for each created view, and the visible-items provider is
        // attached to it just below.
        recycler.layoutManager = object : SpeedyVerticalLinearLayoutManagerOld(1) {
            // Lays out 200px beyond both edges of the visible area
            override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
                super.calculateExtraLayoutSpace(state, extraLayoutSpace)
                // Assigning after the super call replaces whatever the base class computed.
                extraLayoutSpace[0] = 200
                extraLayoutSpace[1] = 200
            }
        }
        val layoutManager = recycler.layoutManager
        if (layoutManager != null) {
            recyclerViewCompositeVisibleItemsProvider.attach(layoutManager)
        }
        return layout.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        needsFocusOnResume = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (needsFocusOnResume) {
            // No menu animation when focus is restored after the view is recreated.
            focusListener(false)
            needsFocusOnResume = false
        }
    }

    /**
     * Returns true when focus was placed. LoadingContent, and RootNode with no selected filter,
     * return false so the caller can search elsewhere.
     */
    fun focusListener(animate: Boolean): Boolean {
        val state = viewModel.stateFlow.value
        if (state == RootNode.INSTANCE) {
            val filters = viewModel.eventsSource.state?.filters
            // A null filter list and a list with nothing selected both fall through to false.
            if (filters != null && filters.filter { it.isSelected }.isNotEmpty()) {
                layout.noItemsStub.requestFocus()
                // Posting runs the task after the current message, once the stub already holds
                // focus.
                layout.noItemsStub.post(NoItemsFocusTask(animate, this))
                return true
            }
        } else if (state is EntryNode) {
            val parent = requireParentFragment() as PeltaVioFragment
            val menuContainer = (parent.layoutMatchGrid.root as MotionLayout).rootView
                .findViewById<View>(R.id.menuFragmentContainer)
            if (animate) {
                // Grows the menu container from 0 to the pinned menu width, cut to whole pixels by
                // toInt.
                val animator = ValueAnimator.ofInt(
                    0,
                    parent.resources.getDimension(R.dimen.menuPinnedWidth).toInt()
                )
                animator.addUpdateListener(MenuWidthUpdateListener(menuContainer, 0))
                animator.start()
                animator.duration = 250L
            }
            (parent.layoutMatchGrid.content as MotionLayout).transitionToState(com.npaw.plugin.R.id.center)
            // A null entry skips scrolling, but the method still reports that focus was handled.
            val loaded = viewModel.stateFlow.value.resolveEntry()
            if (loaded != null) {
                // Prefers the adapter's focused row; otherwise the current event's index, where a
                // missing event (-1) becomes 0.
                val position = adapter.findFocusedPosition() ?: loaded.items.indexOf(loaded.content.event).coerceAtLeast(0)
                val eventsAdapter = adapter
                val recycler = layout.channelProgramRecycler
                recycler.scrollToPosition(position)
                // The immediate scroll brings the row into layout, and the posted task runs after
                // that layout pass, when the row's view exists.
                recycler.post(ScrollToPositionTask(eventsAdapter, recycler, position, true))
            }
            return true
        }
        return false
    }

    override fun onDialogResult(action: String, data: Bundle) {
        // Any other action is ignored, and a null retryAction does nothing.
        if (action == "action_retry_request") {
            viewModel.retryAction?.invoke()
        }
    }
}
