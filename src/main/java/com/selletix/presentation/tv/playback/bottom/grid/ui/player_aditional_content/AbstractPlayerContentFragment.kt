/*
 * Hosts the grid of extra content shown beside the video player and moves between a full grid and
 * side panels for seasons or episodes. The view model supplies every flow and the coroutine scope,
 * and the fragment collects them with the view lifecycle; screen-state changes call one of the
 * show functions, which set view visibility and run animateContentPanel. That animation moves a
 * layout guideline, slides the gradient layer and scales the player view together. A caller sets
 * playerView through bindPlayerView or changeState so the scale step has a target, and binding
 * must exist, from onCreateView, before anything reads it.
 */
package com.selletix.presentation.tv.playback.bottom.grid.ui.player_aditional_content

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import androidx.media3.ui.PlayerView
import app.ui.keys2.ClickListener
import app.ui.keys2.ProgressProvider
import com.bumptech.glide.c_2
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.api.domain.interceptors.HotKeyInterceptor
import com.ixdezo.tv.util.extension.observeFlowCreatedScoped
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.recycler.view.core.layout_manager.SpeedyVerticalLinearLayoutManager
import com.selletix.presentation.tv.core.recycler.view.core.new_recycler.recyclers.FastScrollHorizontalRecyclerView
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.ContentGroupVodRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.EpisodeRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.SeasonRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.GridState
import app.grid.info.GridInfo as GridItemInfo
import app.grid.info.LoadingPlaceholder as NoOpLoadingPlaceholder
import com.selletix.presentation.tv.core.xml.transferred.util.grid.GridItemInfoLayoutManager
import com.selletix.presentation.tv.playback.bottom.grid.ui.databinding.FragmentPlayerAdditionalContentBinding
import com.selletix.presentation.tv.playback.bottom.grid.ui.databinding.ViewLivePlayerGradientsBinding
import com.ixdezo.tv.ui.settings.preferences.animation.AnimationSettingPreferencesImpl
import delegates.ViewBindingDelegate
import app.ui.preview.ViewWidthSync
import o90.DelegateAdapter
import o90.MultiFunction
import app.adapters.GridRowWidgetAdapter as GridAdapter
import gridadapter.GridAdapterFactory
import gridcallback.GridWidgetCallback
import gridconfig.GridLayoutConfig
import app.grid.fragments.AbstractGridFragment
import app.view2.ViewHolderFactory
import app.adapters.GridRowWidgetFactory
import rows.SeriesRow
import app.grid.fragments.GridView
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import app.player.animation.PlayerContentAnimator
import javax.inject.Inject
import androidx.core.view.isVisible
import contentstate.ContentHidden
import contentstate.ContentPanelState
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.update
import app.logging.Logger2
import app.listeners.FocusNavigator
import app.player.callbacks.PlaybackItemDispatcher
import orientation.BodyTextStyle
import selection.ActiveItemProvider
import app.streaming.core.TaskRunner
import app.tvplatform.ViewUtils
import app.preview2.ViewTypeWidget
import app.preview2.WidgetDelegate

abstract class AbstractPlayerContentFragment<VM : PlayerContentViewModel> : AbstractGridFragment<GridAdapter>(), ProgressProvider, ClickListener, GridView, HotKeyInterceptor {
    companion object {
        /**
         * Cancels any running slide, reads the start guideline percent, gradient translationX and
         * player scale, then picks targets from liveProgrammeInfoShown: true gives translation 0
         * and scale 0.75, false gives minus the root width and scale 1, and null keeps the current
         * translation with scale 1. A 250 ms animator from 0 to 1 passes each fraction to
         * PlayerContentAnimator. For example, with a 1920 px root and false, the gradients move
         * from 0 to -1920.
         */
        fun animateContentPanel(
            startStateProvider: AbstractPlayerContentFragment<*>,
            endMarginRatio: Float,
            liveProgrammeInfoShown: Boolean? = null
        ) {
            startStateProvider.run {
                val animationEndListener = MultiFunction(10)
                val layoutParams = binding.gridTopGuideLine.layoutParams as ConstraintLayout.LayoutParams
                val startMarginR = layoutParams.guidePercent

                // Only one slide runs at a time, so two animators never write the same layout
                // params; the new one starts from wherever the old one stopped.
                slideAnimator?.cancel()

                val prevTranslationX = gradientsLayerBinding.root.translationX
                val nextTranslationX = when {
                    liveProgrammeInfoShown == true -> 0f
                    liveProgrammeInfoShown == false -> -binding.root.measuredWidth.toFloat()
                    else -> prevTranslationX
                }

                // With no bound player view the start scale is 1, and the pivot step below is
                // skipped.
                val prevScaleValue = playerView?.scaleX ?: 1f
                val nextScaleValue =
                    if (liveProgrammeInfoShown == true) 0.75f else 1f

                // The pivot sits at x equal to the root's measured width and y 0, so a scale to
                // 0.75 keeps that top point fixed instead of shrinking toward the centre.
                playerView?.run {
                    pivotX = binding.root.measuredWidth.toFloat()
                    pivotY = 0f
                }

                val animator = ValueAnimator.ofFloat(0f, 1f).apply {
                    duration = 250
                    interpolator = FastOutSlowInInterpolator()
                    addUpdateListener(
                        PlayerContentAnimator(
                            layoutParams,
                            startMarginR,
                            endMarginRatio,
                            startStateProvider,
                            prevTranslationX,
                            nextTranslationX,
                            prevScaleValue,
                            nextScaleValue,
                        )
                    )
                    addListener(AnimatorEndListener(animationEndListener))
                }
                // Kept so the next call and onDestroyView can cancel it.
                slideAnimator = animator
                animator.start()
            }
        }
    }

    /**
     * Assigned in onCreateView; reading it earlier goes through the delegate before any value
     * exists.
     */
    var binding: FragmentPlayerAdditionalContentBinding by ViewBindingDelegate(4)

    /**
     * Assigned only in onViewCreated, after the gradients view is added, and the show functions
     * read it.
     */
    var gradientsLayerBinding: ViewLivePlayerGradientsBinding by ViewBindingDelegate(4)
        private set

    var slideAnimator: ValueAnimator? = null

    var pendingJob: PlaybackItemDispatcher? = null

    @Inject
    lateinit var focusFrameManager: ViewWidthSync

    @Inject
    lateinit var animationPreferences: AnimationSettingPreferencesImpl

    @Inject
    lateinit var gridItemInfoLayoutManager: GridItemInfoLayoutManager

    @Inject
    lateinit var gridAdapterFactory: GridAdapterFactory

    @Inject
    lateinit var gridRowWidgetFactory: GridRowWidgetFactory

    @Inject
    lateinit var contentGroupItemWidget: SeriesRow

    @Inject
    lateinit var widgetDelegate: WidgetDelegate

    @Inject
    lateinit var gridBinderList: List<Any>

    /**
     * Every flow, state holder and the coroutine scope of this fragment is reached through this
     * call.
     */
    abstract fun getContentViewModel(): PlayerContentViewModel

    // The grid's focused-row cache is the one the view model was built with.
    override fun getSubtitleSettings(): app.row.IntCache = getContentViewModel().intCache

    /**
     * Builds a new adapter through createGridAdapter each time it is called.
     */
    override fun getPlayerState(): GridAdapter =
        createGridAdapter()

    /**
     * Coroutines launched with this fragment as scope follow the view model's scope, not the view
     * lifecycle.
     */
    override val coroutineContext: CoroutineContext
        get() = getContentViewModel().viewModelScope.coroutineContext


    private var focusedView: View? = null

    var playerView: PlayerView? = null

    private var pulseAnimator: ValueAnimator? = ValueAnimator.ofInt(0).apply {
        duration = 1000
        repeatCount = 0
        repeatMode = ValueAnimator.REVERSE
    }

    /**
     * Builds a horizontal grid adapter; this fragment fills all four slots of GridWidgetCallback,
     * so row clicks come back here.
     */
    open fun createGridAdapter(): GridAdapter {
        return gridAdapterFactory.create(
            rowFactory = gridRowWidgetFactory,
            focusListener = this,
            positionChangeListener = focusablePositionChangeListener,
            scrollHelper = gridScrollHelper,
            newRowFactory = GridLayoutConfig(22),
            punchoutWidgetSettingsProvider = animationSettingPreferences,
            clickListeners = rowItems,
            gridRowClickListener = GridWidgetCallback(
                this,
                this,
                this,
                this
            ),
            widgetDelegate = widgetDelegate,
            binderList = gridBinderList,
            isHorizontalGrid = true
        )
    }

    /**
     * Deactivates the active item's row, passes each still-activated view to c_2.p, and resets the
     * item info to the loading placeholder. Through observeGridItemInfoState, this replaces the
     * info view's contents while a panel is shown.
     */
    private fun clearGridState() {
        val activeGridItemPersistId = getContentViewModel().activeItemProvider.activeItem().persistId

        val playerContentAdapter = gridAdapter
        playerContentAdapter.getRowStateHolder().setActivated(
            activeGridItemPersistId,
            false
        )

        for (entry in playerContentAdapter.getRowStateHolder().activatedViews.entries) {
            c_2.p(entry.value)
        }
        getContentViewModel().mutableGridItemInfo.update { NoOpLoadingPlaceholder }
    }

    /**
     * Calls super.restoreFocus and not this class's override, which would post this method again.
     */
    private fun resetGridAndSelect() {

        // Focus restoration starts from the first row.
        binding.gridRecycler.scrollToPosition(0)
        super.restoreFocus()
        val activeGridItemPersistId = getContentViewModel().activeItemProvider.activeItem().persistId
        gridAdapter.getRowStateHolder().setActivated(
            activeGridItemPersistId,
            true
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base result is dropped; the view returned is this fragment's own binding root.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentPlayerAdditionalContentBinding.inflate(inflater, container, false)
        // The frame loses whatever padding the layout gave it, so the grid reaches the frame
        // edges.
        binding.gridFrame.setPadding(0, 0, 0, 0)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val inflater = LayoutInflater.from(requireContext())
        val root = this.view as ViewGroup
        // Inflated without attaching and then added, so the gradients become the root's last child
        // and draw above the grid.
        val gradientsView = inflater.inflate(R.layout.view_live_player_gradients, root, false)
        root.addView(gradientsView)
        gradientsLayerBinding = ViewLivePlayerGradientsBinding.bind(gradientsView)

        // Runs after gradientsLayerBinding is set, because a screen-state emission calls show
        // functions that touch it.
        observeContent()

    }

    override fun restoreFocus() {
        // The reset runs on the recycler's handler at least 100 ms later, not inside the current
        // call.
        binding.gridRecycler.postDelayed({
            resetGridAndSelect()
        }, 100)
    }

    /**
     * Finds the row's nested horizontal list by the "focusedContainer" tag. It returns null when
     * that position has no laid-out holder or the row has no tagged view.
     */
    override fun findRecyclerView(position: Int): FastScrollHorizontalRecyclerView? {
        return binding.gridRecycler.findViewHolderForAdapterPosition(position)?.itemView
            ?.findViewWithTag<FastScrollHorizontalRecyclerView>("focusedContainer")
    }

    override fun getAnimationSettings(): AnimationSettingPreferencesImpl =
        animationPreferences

    abstract fun refreshContent()

    override fun renderState(state: GridState) {
        // Any exception from saving or submitting is caught and dropped, and the adapter keeps its
        // previous list.
        runCatching {
            // The layout manager's state is taken before submitList and handed to TaskRunner
            // together with the state.
            val savedState = binding.gridRecycler.layoutManager?.onSaveInstanceState()

            gridAdapter.submitList(
                state.rows,
                TaskRunner(this, savedState, state, 12)
            )
        }
    }

    override fun getAudioOptions(): ViewHolderFactory {
        return FocusNavigator(this, 4)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model, as a lifecycle observer, follows the fragment's lifecycle from onCreate
        // on, not the shorter view lifecycle.
        lifecycle.addObserver(getContentViewModel())
    }

    /**
     * Shows the info area, arrow and gradients, queues the focus reset, then animates with true:
     * gradients to 0 and player scale to 0.75.
     */
    open fun showGridContent() {
        ViewUtils.setVisible(binding.infoContainerFrame, true)
        ViewUtils.setVisible(binding.arrowViewTop, true)
        ViewUtils.setVisible(binding.bottomGradient, true)
        ViewUtils.setVisible(binding.bottomGradientBlackPart, true)
        restoreFocus()
        ViewUtils.setVisible(gradientsLayerBinding.root, true)

        animateContentPanel(this, getContentViewModel().getEndMarginRatio(GridContentState), true)
    }

    /**
     * Hides the grid decorations, clears the active row and item info, then animates with false:
     * gradients slide left by the root width and the player returns to scale 1.
     */
    open fun showSeasonsPanel() {

        ViewUtils.setVisible(binding.infoContainerFrame, false)
        ViewUtils.setVisible(binding.arrowViewTop, false)
        ViewUtils.setVisible(binding.bottomGradient, false)
        ViewUtils.setVisible(binding.bottomGradientBlackPart, false)
        clearGridState()
        ViewUtils.setVisible(gradientsLayerBinding.root, false)

        animateContentPanel(this, getContentViewModel().getEndMarginRatio(SeasonsPanelState), false)

    }

    /**
     * Same as the seasons panel, but with no third argument: the gradients keep their current
     * translation while the player returns to scale 1.
     */
    open fun showEpisodesPanel() {

        ViewUtils.setVisible(binding.infoContainerFrame, false)
        ViewUtils.setVisible(binding.arrowViewTop, false)
        ViewUtils.setVisible(binding.bottomGradient, false)
        ViewUtils.setVisible(binding.bottomGradientBlackPart, false)
        clearGridState()
        ViewUtils.setVisible(gradientsLayerBinding.root, false)
        animateContentPanel(this, getContentViewModel().getEndMarginRatio(EpisodesPanelState))

    }

    /**
     * Animators are stopped before super.onDestroyView, while the views their listeners update are
     * still there.
     */
    override fun onDestroyView() {
        pulseAnimator?.removeAllUpdateListeners()
        pulseAnimator = null
        slideAnimator?.cancel()
        slideAnimator = null
        super.onDestroyView()
    }

    /**
     * Maps the focused view to its row in the outer list and that row's adapter position, aligns
     * the focus frame, moves the header highlight to the new row, tells the view model, and
     * derives the header title. For example, if the row at position 2 starts with an
     * EpisodeRowPreview, the title becomes the return-to-seasons-and-series string.
     */
    override fun onPreviewFocusChanged(
        item: WidgetPreview,
        position: Int,
        currentView: View?,
        previousView: View?,
    ) {

        Logger2.info("ITEM_FOCUS onAdapterItemFocused(),  item: " + item)

        val parent = currentView?.let { view ->
            binding.gridRecycler.findContainingItemView(view)
        }
        // Null when currentView is null, lies outside the grid, or the list has no layout manager.
        val adapterPosition = (parent?.let {
            binding.gridRecycler.layoutManager?.let {
                it.getPosition(
                    parent
                )
            }
        })

        focusFrameManager.alignWidth(item, currentView, previousView)

        focusedView?.let {
            ViewUtils.clearHighlight(it)
        }

        // Becomes null when the row has no headerName view, so the next focus change clears
        // nothing.
        focusedView = parent?.findViewById<View>(R.id.headerName)?.also {
            ViewUtils.highlight(it)
        }

        val viewModel = getContentViewModel()

        // onItemFocused holds a function, and the current one is called with the focused item.
        viewModel.onItemFocused.value.invoke(item)

        // Uses the newest collected state, the same one observeContent passes to applyGridState.
        val state = viewModel.collectedGridState.value.lastOrNull()
        val items = state?.rows

        val selectedItem: GridBaseRowPreview<*>? =
            if (state != null && items != null) {
                // Rows match adapter positions one to one. A missing position becomes -1, and
                // getOrNull(-1) then returns null, giving the default title.
                items.getOrNull(adapterPosition ?: -1)
            } else {
                null
            }

        // Only the row's first item decides the title; rows that are empty or of other types get
        // the return-to-player string.
        val title = when (val firstItem = selectedItem?.items()?.firstOrNull()) {
            is SeasonRowPreview -> getString(R.string.player_grid_view_return_to_player)
            is EpisodeRowPreview -> getString(R.string.player_grid_view_return_to_seasons_and_series)
            is ContentGroupVodRowPreview -> firstItem.contentGroupTitle
            else -> getString(R.string.player_grid_view_return_to_player)
        }
        viewModel.headerTitle.value = title
    }

    /**
     * Clears the highlight and forgets the header view, so a later focus change does not clear it
     * twice.
     */
    override fun onPreviewItemSelected(item: WidgetPreview) {
        focusedView?.let {
            ViewUtils.clearHighlight(it)
        }
        focusedView = null
        Logger2.info("ITEM_FOCUS onAdapterItemUnFocused(),  item: " + item)
    }

    /**
     * Never consumes a key, so every key event goes to the next handler.
     */
    override fun handleKeyEvent(event: KeyEvent): Boolean {
        return false
    }

    open fun observeContent() {
        // All four flows stop with the view lifecycle; for the grid, only the last collected state
        // is applied.
        getContentViewModel().collectedGridState.observeFlowCreatedScoped(viewLifecycleOwner) { applyGridState(it.takeLast(1)) }

        getContentViewModel().headerTitle.observeFlowCreatedScoped(viewLifecycleOwner, ::observeGridHeader)

        getContentViewModel().gridItemInfo.observeFlowCreatedScoped(viewLifecycleOwner, ::observeGridItemInfoState)

        getContentViewModel().screenState.observeFlowCreatedScoped(viewLifecycleOwner, ::observeScreenSizeState)
    }

    private fun observeGridHeader(header: String) {
        binding.arrowUpText.text = header
    }

    private fun observeGridItemInfoState(info: GridItemInfo) {
        gridItemInfoLayoutManager.showInfoView(info, binding.infoContainer.root)
    }

    /**
     * Each screen state calls one show function, and each of those ends in animateContentPanel.
     */
    private fun observeScreenSizeState(state: PlayerGridScreenState) {
        when (state) {
            is GridContentState -> showGridContent()
            is SeasonsPanelState -> showSeasonsPanel()
            is EpisodesPanelState -> showEpisodesPanel()
        }
    }

    /**
     * Moves the panel to state: it shows unless the state is ContentHidden. The player view is kept
     * for the panel's animations, as bindPlayerView does.
     */
    fun changeState(state: ContentPanelState, playerView: PlayerView) {
        this.playerView = playerView
        getContentViewModel().contentState.value = state
        // isVisible set to false makes the root GONE, so a hidden panel takes no layout space.
        view?.isVisible = state != ContentHidden
    }

    /**
     * playerView is set before the screen state changes, so the show function started by that
     * change can pivot and scale this player.
     */
    fun bindPlayerView(event: PlayerGridScreenState, playerView: PlayerView) {
        this.playerView = playerView
        val viewModel = getContentViewModel()
        viewModel.mutableScreenState.update { event }
    }

    override fun release() {
        binding.gridRecycler.apply {
            // The result is unused, but the call throws when the fragment is not attached to a
            // context.
            this@AbstractPlayerContentFragment.requireContext()
            // The outer list is vertical even though the adapter is built as a horizontal grid;
            // rows scroll up and down.
            layoutManager = SpeedyVerticalLinearLayoutManager(false)
            outsideFocusSearchListener = settingsProvider
            focusablePositionChangedListener = focusablePositionChangeListener
            scrollController = (
                this@AbstractPlayerContentFragment.gridScrollHelper.create(
                    binding.gridRecycler,
                    BodyTextStyle.SMALL
                )
            )
            // Adapter changes do not resize the recycler itself.
            setHasFixedSize(true)
            gridFocusPositionChangeListener = DelegateAdapter(this@AbstractPlayerContentFragment, 18)
            adapter = gridAdapter

        }
    }

    /**
     * Click, empty-row and loading callbacks do nothing here; subclasses can override them.
     */
    override fun onClick() {
    }

    /**
     * The grid registers exactly one widget type, the injected SeriesRow.
     */
    override fun getItems(): ArrayList<ViewTypeWidget> =
        arrayListOf(
            contentGroupItemWidget
        )

    override fun showEmptyRow(rowPreview: GridBaseRowPreview.EmptyGridRowPreview) {

    }

    override fun hideLoading() {
    }
}
