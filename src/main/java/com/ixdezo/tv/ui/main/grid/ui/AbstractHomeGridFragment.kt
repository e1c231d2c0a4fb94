package com.ixdezo.tv.ui.main.grid.ui

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.adapters.GridRowWidgetAdapter
import app.callback.SubscriptionResultHandler
import app.ui.preview.ViewWidthSync
import app.tvplatform.ViewUtils
import app.ui.binding.IncludedLayoutBinding
import app.grid.fragments.AbstractGridFragment
import app.listeners.FocusNavigator
import app.ui.keys2.KeyEventListener
import clickactions.ItemClickListener
import androidx.recyclerview.widget.DefaultItemAnimator
import app.row.IntCache
import app.view2.ViewHolderFactory
import com.ixdezo.android.domain.exception.Failure
import com.ixdezo.android.domain.exception.General
import com.ixdezo.android.domain.model.content.ContentArea
import com.ixdezo.tv.ui.main.grid.view_model.GridViewModel
import com.ixdezo.tv.ui.settings.preferences.animation.AnimationSettingPreferencesImpl
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.core.new_recycler.recyclers.FastScrollVerticalRecycledView
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.GridState
import com.ixdezo.tv.util.extension.observeFlowCreatedScoped
import app.widget.adapter.WidgetPreviewAdapter as AbstractAdapter
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview
import di.ProviderGridFragmentInjection
import dialogresult.DialogResultListener
import events.ToastEvent
import kotlinx.coroutines.launch
import navigation.NavigationEventDataHolder
import on.QrCodeCallback
import perf.Tracer
import app.preview2.ViewTypeWidget
import app.ui.keys2.ClickListener
import com.selletix.presentation.tv.core.api.domain.interceptors.HotKeyInterceptor
import contracts.OpenMenuContract
import gridcallback.GridWidgetCallback
import homegrid.HomeGridController
import settings.SettingsAction
import com.google.android.gms.internal.measurement.w3_2
import com.ixdezo.android.domain.model.asset.AssetId
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.recycler.view.core.domain.CalveVioPreview
import com.selletix.presentation.tv.core.xml.transferred.analytics.listener.NavigationTypeLocation
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ContentGroupAllBasePreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.navigation.models.GridAssetDetailNavigationData
import com.selletix.presentation.tv.core.xml.transferred.ui.crew.CastAndCrewNavigationData
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.CastAndCrewGridPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ChannelBasePreview
import live.playback.LivePlaybackData

/**
 * Grid screen of the home area and of the screens built like it (details, show more, filters):
 * adds the screen's view model and the hooks the subclasses fill in.
 */
abstract class AbstractHomeGridFragment<VM : GridViewModel> : AbstractGridFragment<AbstractAdapter>(),
    DialogResultListener, QrCodeCallback, ClickListener, OpenMenuContract, HotKeyInterceptor {

    abstract val viewModel: VM

    /*
     * Set by each screen's Hilt base from the application component, under the same names in all
     * of them.
     */
    lateinit var gridBinderList: List<Any>
    lateinit var perfTracer: Tracer
    lateinit var navigationEventDataHolder: NavigationEventDataHolder
    lateinit var focusFrameManager: ViewWidthSync
    lateinit var promoPurchaseResultNavigationManager: SubscriptionResultHandler
    lateinit var widgetRecyclerViewCompositeVisibleItemsProvider: visibility.CompositeVisibleItemsProvider

    /**
     * The home grid's controller (AppComponent.homeGridController()): it holds the row widgets,
     * the adapter factory and the row widget factory the home grid is built from.
     */
    lateinit var homeGridController: HomeGridController

    /** The screen's views, from inflateBinding; null while the screen has no view. */
    var binding: ViewBinding? = null
        private set

    @LayoutRes
    private var skeletonLayoutId: Int = 0

    private var skeletonView: View? = null

    private var gridReady = false

    /**
     * Inflates the screen's layout: by default the grid layout every grid screen shares
     * (fragment_home_grid: the grid list and its item info panel), read through its root; screens
     * with a layout of their own override it, the details screens lay their overlay over it.
     */
    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        IncludedLayoutBinding.bind(inflater.inflate(R.layout.fragment_home_grid, container, false))

    /** The loading skeleton shown over the screen until its content arrives (see updateSkeletonLayout). */
    fun setSkeletonLayoutId(@LayoutRes layoutId: Int) {
        skeletonLayoutId = layoutId
    }

    /**
     * The screen's injected dependencies: every grid screen returns the grid's
     * ProviderGridFragmentInjection that its Hilt base set.
     */
    abstract val fragmentComponent: ProviderGridFragmentInjection

    /**
     * The grid's vertical list: the view with id gridRecycler in the screen's layout, or the root
     * itself on screens whose root is the list; null while the screen has no view.
     */
    val gridRecycler: FastScrollVerticalRecycledView?
        get() = binding?.root?.let { root ->
            root as? FastScrollVerticalRecycledView ?: root.findViewById(R.id.gridRecycler)
        }

    /** Where the grid's item info shows: the view with id infoContainer in the screen's layout. */
    val gridInfoContainer: ViewGroup?
        get() = binding?.root?.findViewById(R.id.infoContainer)

    /**
     * The header's logo frame, which takes focus above the grid: the view with id logoView in the
     * screen's layout (the show-more and filter-result header cards); null where the screen has none.
     */
    val headerLogoView: View?
        get() = binding?.root?.findViewById(R.id.logoView)

    /** Runs before the grid is set up. */
    open fun onPreInit() {}

    /** Runs once the grid has its first content. */
    open fun onGridReady() {}

    /** Names the loading skeleton (setSkeletonLayoutId) before the new view shows it. */
    open fun updateSkeletonLayout() {}

    /** Result of a filter or payment dialog started from this screen. */
    open fun onFilterResult(action: String, data: Bundle) {}

    /** Keeps the view model on the content area this screen shows. */
    open fun syncContentAreaUuid() {}

    open fun showPinnedMenu() {}

    override fun onClick() {}

    /** Returns true when the back press was handled here. */
    open fun handleBackPressed(): Boolean = false

    /**
     * Result of a dialog started from this screen: the dialog's continue action goes to
     * onResultContinue; what a screen does not handle here goes on to onFilterResult.
     */
    open fun onActionResult(action: String, data: Bundle) {
        if (action == RESULT_CONTINUE) {
            onResultContinue()
        } else {
            onFilterResult(action, data)
        }
    }

    /** A dialog started from this screen was left with its continue action: the content loads again. */
    open fun onResultContinue() {
        reloadContent()
    }

    /**
     * An action reported by a payment result screen started from this screen (an order's result
     * handled by SubscriptionResultHandler); it is handled as a dialog result.
     */
    override fun onAction(action: String, data: Bundle) {
        onActionResult(action, data)
    }

    /** A dialog that this screen listens to has closed with the given action. */
    override fun onDialogResult(action: String, data: Bundle) {
        onActionResult(action, data)
    }

    /**
     * A failure of the screen's loading: a server error opens the subscription dialog through the
     * home navigation (its result comes back to this screen), any other failure is shown as an
     * error toast. Every grid screen is injected the grid's ProviderGridFragmentInjection as its
     * component.
     */
    open fun observeEvents(failure: Failure) {
        if (failure is General.ServerError) {
            fragmentComponent.homeContentNavigation.showSubscriptionDialog(this)
        } else {
            fragmentComponent.errorPresenter.showError(requireContext(), failure)
        }
    }

    /**
     * Listens to a dialog of this screen closed without a choice (result "result_cancel" on the
     * parent's fragment manager, while the view exists); null when the screen does not listen.
     */
    open fun createResultListener(): FragmentResultListener? = null

    /** The screen came back after being left (the player, a purchase): its asset's state may have changed. */
    open fun onAssetStateChanged() {}

    private var paused = false

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        // The area this grid shows goes to the shared holder, as the rows screens hand theirs on resume, so the
        // home's exit dialog knows a landing area is open.
        arguments?.let { androidx.core.os.BundleCompat.getParcelable(it, "contentArea", ContentArea::class.java) }
            ?.let { homeGridController.gridLastZappedAreaIdHelper.contentArea = it }
        if (paused) {
            paused = false
            onAssetStateChanged()
        }
    }

    /** A key press the grid itself does not consume. */
    open fun onKeyEvent(event: KeyEvent) {}

    /** Where the key presses of the rows' inner lists go; by default to onKeyEvent. */
    open fun createKeyEventListener(): KeyEventListener = KeyEventListener { onKeyEvent(it) }

    private val keyEventListener: KeyEventListener by lazy { createKeyEventListener() }

    /**
     * The rows' inner lists (the filter and security mode rows) hand their key presses to the
     * screen: they reach the screen's key event listener (createKeyEventListener), and the list
     * goes on with its own handling.
     */
    override fun handleKeyEvent(event: KeyEvent): Boolean {
        keyEventListener.onKeyEvent(event)
        return false
    }

    /** The focus frame shown around the focused card, and the header of the row that holds it. */
    private var shownFocusFrame: View? = null
    private var highlightedHeader: View? = null

    /**
     * A row's card took focus, as the player's content grid handles it: the row's focus frame takes the card's
     * width and shows (focusFrameManager), stands over the card (FocusFrameFollower) and the row's header is
     * highlighted.
     */
    override fun onPreviewFocusChanged(preview: WidgetPreview, position: Int, view: View?, parent: View?) {
        shownFocusFrame?.takeIf { it !== parent }?.visibility = View.INVISIBLE
        shownFocusFrame = parent
        focusFrameManager.alignWidth(preview, view, parent)
        val row = view?.parent as? RecyclerView
        if (row != null && parent != null) FocusFrameFollower.follow(row, parent)
        highlightedHeader?.let { ViewUtils.clearHighlight(it) }
        highlightedHeader = view?.let { gridRecycler?.findContainingItemView(it) }?.findViewById<View>(R.id.headerName)
            ?.also { ViewUtils.highlight(it) }
    }

    /** The focused card lost focus: its frame hides and its row's header is no longer highlighted. */
    override fun onPreviewItemSelected(item: WidgetPreview) {
        shownFocusFrame?.visibility = View.INVISIBLE
        shownFocusFrame = null
        highlightedHeader?.let { ViewUtils.clearHighlight(it) }
        highlightedHeader = null
    }

    /**
     * A click on a row's item: an asset's card opens its details, a group's "all" tile the group's
     * full list (show more), a channel's card plays the channel, a person's card their cast-and-crew
     * screen; any other item goes to the base.
     */
    override fun bindPreview(preview: WidgetPreview, holder: w3_2?) {
        val navigation = fragmentComponent.homeContentNavigation
        when (preview) {
            is CalveVioPreview -> navigation.showGridAssetDetail(
                GridAssetDetailNavigationData(
                    id = AssetId(preview.id),
                    type = preview.type,
                    episodeNumber = preview.episodeNumber,
                    contentGroupProvider = preview.providerName,
                    contentGroupId = preview.contentGroupId,
                    navigationTypeLocation = NavigationTypeLocation.CONTENT_GROUP
                )
            )
            is ContentGroupAllBasePreview.ContentGroupVodAllPreview -> navigation.showContentGroup(
                preview.contentGroupId.value, preview.contentGroupName, 4, true, true, preview.contentGroupType, false
            )
            is ContentGroupAllBasePreview.ContentGroupChannelAllPreview -> navigation.showContentGroup(
                preview.contentGroupId.value, preview.contentGroupName, 4, false, true, preview.contentGroupType, false
            )
            is ChannelBasePreview.ChannelPreview -> navigation.playLiveChannel(
                LivePlaybackData(AssetId(preview.id), preview.groupId, ""), null, null
            )
            is CastAndCrewGridPreview -> navigation.showCastAndCrew(
                CastAndCrewNavigationData(preview.crew.id, preview.crew.name, preview.crew, "")
            )
            else -> super.bindPreview(preview, holder)
        }
    }

    /** What a click on a row's item does; by default the item and its action go to bindPreview. */
    open fun createItemClickListener(): ItemClickListener =
        ItemClickListener { item, action -> bindPreview(item, action) }

    /** The grid list's item animator; null keeps the list's own. */
    open fun itemAnimator(): DefaultItemAnimator? = null

    /** Resting alpha of the overlay a screen lays over the grid's item info panel. */
    open var overlayAlpha: Float = 1f

    /** Brings the overlay back to its resting alpha. */
    open fun resetOverlayAlpha() {
        animateOverlayAlpha(overlayAlpha)
    }

    /** Fades the grid's item info panel, under the screen's overlay, to the given alpha. */
    fun animateOverlayAlpha(alpha: Float) {
        gridInfoContainer?.animate()?.alpha(alpha)?.start()
    }

    /** Runs once the grid's adapter holds the state's rows: focus goes back to the grid's last item. */
    open fun onRowsSubmitted(state: GridState) {
        if (state.rows.isNotEmpty()) {
            restoreFocusIfNeeded(false)
        }
    }

    /**
     * Returns focus to the grid's last focused item (restoreFocus) when the grid list does not
     * hold focus already, or always when forced.
     */
    fun restoreFocusIfNeeded(force: Boolean) {
        if (force || gridRecycler?.hasFocus() != true) {
            restoreFocus()
        }
    }

    /** Focus leaving the grid to the left opens the side menu, as FocusNavigator does for the home grid. */
    override fun openMenu() {
        fragmentComponent.homeContentNavigation.showSideMenu(this)
    }

    /**
     * The grid's row adapter, built by the home grid controller's adapter factory from its row
     * widget factory and widget delegate, with the screen's binders and row widgets; this screen
     * listens to the rows' clicks, focus and keys.
     */
    override fun getPlayerState(): GridRowWidgetAdapter = with(homeGridController) {
        gridAdapterFactory.create(
            rowFactory = gridRowWidgetFactory,
            focusListener = this@AbstractHomeGridFragment,
            positionChangeListener = focusablePositionChangeListener,
            scrollHelper = gridScrollHelper,
            newRowFactory = this@AbstractHomeGridFragment,
            punchoutWidgetSettingsProvider = animationSettingPreferences,
            binderList = gridBinderList,
            gridRowClickListener = GridWidgetCallback(
                this@AbstractHomeGridFragment,
                this@AbstractHomeGridFragment,
                this@AbstractHomeGridFragment,
                this@AbstractHomeGridFragment,
                keyEventListener
            ),
            clickListeners = rowItems,
            widgetDelegate = widgetDelegate,
            isHorizontalGrid = true
        )
    }

    /**
     * Sets the grid's list up once its view exists (the base calls this in onViewCreated): focus
     * leaving the list goes to getAudioOptions, focus moves are kept in the focus store, and the
     * list shows the grid's adapter.
     */
    override fun release() {
        gridRecycler?.apply {
            outsideFocusSearchListener = settingsProvider
            focusablePositionChangedListener = focusablePositionChangeListener
            adapter = gridAdapter
            itemAnimator()?.let { itemAnimator = it }
        }
    }

    /** An action of the screen's settings flow, forwarded from the view model. */
    open fun handleEvent(event: SettingsAction) {}

    /** A result passed back to this screen as a toast event. */
    open fun onEvent(event: ToastEvent) {}

    /** Runs when the user asks to load a failed screen again. */
    open fun retryLoading() {}

    /** Asks the view model for the screen's content again. */
    open fun reloadContent() {}

    /** Runs when the screen becomes the current grid again and should bring its state back. */
    open fun restoreGridState() {}

    /** Whether the loading skeleton is shown while the content loads. */
    open fun shouldShowSkeleton(): Boolean = true

    /**
     * The grid's focus store (focused row as the current key, each row's focused item as its
     * value) is the view model's row index holder, so the focus outlives the view.
     */
    override fun getSubtitleSettings(): IntCache = viewModel.rowIndexHolder()

    /**
     * The home grid's row widgets, from its controller; each row binder looks its kind up among
     * them (SeriesRow, ChannelRow, PromoZoneWidget, RecentRow, WatchlistRow, the area banner
     * widget, ListWidget, the security mode widget). Screens with rows of their own override it.
     */
    override fun getItems(): ArrayList<ViewTypeWidget> = with(homeGridController) {
        arrayListOf(
            contentGroupItemWidget, blankRowWidget, promoZoneItemWidget, horizontalMenuWidget,
            showMoreItemWidget, areaBannerItemWidget, eventItemWidget, securityModeWidget
        )
    }

    /**
     * Where focus goes when it leaves the grid: FocusNavigator's branch for the home grid (left
     * opens the menu, up the header). Screens with their own header pass their own branch.
     */
    override fun getAudioOptions(): ViewHolderFactory? = FocusNavigator(this, 5)

    /** The grid's animation settings come with the screen's component. */
    override fun getAnimationSettings(): AnimationSettingPreferencesImpl =
        fragmentComponent.animationSettingPreferences

    /** A grid state's rows go to the grid's adapter; the rest is drawn by the screen's onGridStateChanged. */
    override fun renderState(state: GridState) {
        gridAdapter.submitList(state.rows)
        onGridStateChanged(state)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        onPreInit()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflateBinding(inflater, container).also { binding = it }.root

    /**
     * The view model's events reach the screen while its view exists: actions go to handleEvent,
     * toasts to onEvent; other events are left to the screens that read them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateSkeletonLayout()
        if (shouldShowSkeleton()) {
            showSkeleton(view)
        }
        // The view model's grid state is drawn as it changes; the first rows make the grid ready.
        viewModel.gridState.observeFlowCreatedScoped(viewLifecycleOwner) { state ->
            applyGridState(listOf(state))
            if (!gridReady && state.rows.isNotEmpty()) {
                gridReady = true
                onGridReady()
            }
        }
        createResultListener()?.let {
            parentFragmentManager.setFragmentResultListener(RESULT_CANCEL, viewLifecycleOwner, it)
        }
        viewModel.events.observeFlowCreatedScoped(viewLifecycleOwner) { event ->
            when (event) {
                is SettingsAction -> handleEvent(event)
                is ToastEvent -> onEvent(event)
            }
        }
        // The view exists: the view model loads the screen's content (the area's rows, a details screen's asset).
        viewModel.onViewCreated(viewLifecycleOwner)
    }

    /**
     * The grid's state is empty: with an empty-row preview among its rows the screen's empty-row
     * hook runs, without one (no rows at all) its empty-state hook.
     */
    override fun showEmptyRow(emptyGenereGridRowPreview: GridBaseRowPreview.EmptyGridRowPreview?) {
        if (emptyGenereGridRowPreview != null) {
            onEmptyRowBound(emptyGenereGridRowPreview)
        } else {
            onEmptyState()
        }
    }

    /** Lays the skeleton layout, if the screen set one, over the screen's root. */
    private fun showSkeleton(root: View) {
        if (skeletonLayoutId == 0 || skeletonView != null || root !is ViewGroup) return
        skeletonView = layoutInflater.inflate(skeletonLayoutId, root, false).also { root.addView(it) }
    }

    /** Loading has ended: the skeleton goes. */
    override fun hideLoading() {
        skeletonView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        skeletonView = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        skeletonView = null
        shownFocusFrame = null
        highlightedHeader = null
        binding = null
    }

    /** The screen's content is empty and no row says so: loading ends with nothing to show. */
    open fun onEmptyState() {
        hideLoading()
    }

    /**
     * The empty row of the grid's state; by default the view model sets its background. A missing
     * row changes nothing.
     */
    open fun onEmptyRowBound(preview: GridBaseRowPreview.EmptyGridRowPreview?) {
        preview?.let { viewModel.showEmptyRowBackground(it) }
    }

    /** A view outside the grid hands focus back to it: focus returns to the grid's last item. */
    open fun onGridFocusRequested() {
        restoreFocus()
    }

    /**
     * Reports that a match centre area opens from this grid (the navigation-info record and the
     * screen event that AbstractHomeGridFragmentLogPeltaVio1 sends), while the screen lives.
     */
    fun logPeltaVio(contentArea: ContentArea, pageName: String) {
        lifecycleScope.launch {
            AbstractHomeGridFragmentLogPeltaVio1(this@AbstractHomeGridFragment, contentArea, pageName).invoke(this)
        }
    }

    /** Moves focus to the first item of the first row. */
    open fun focusFirstAdapterItem() {
        findRecyclerView(0)?.getChildAt(0)?.requestFocus()
    }

    /**
     * Back on a grid screen: while the focus (as the focus store keeps it) is away from the first
     * item of the first row, it goes back there (focusFirstAdapterItem) and the press is consumed;
     * on the first item the press is left to the screen's host.
     */
    fun handleBriroVel(): Boolean {
        val (row, position) = viewModel.rowIndexHolder().readCurrent()
        if (row == 0 && position <= 0) return false
        focusFirstAdapterItem()
        return true
    }

    /** The focused row is shown at full opacity, the others dimmed. */
    fun setOpacityForView(position: Int, visible: Boolean) {
        findRecyclerView(position)?.alpha = if (visible) 1f else DIMMED_ALPHA
    }

    /**
     * Moves the home background's lower guideline to the given fraction of the screen height
     * (the host screen draws it from the helper's view state), keeping the rest of that state.
     */
    fun updateGuideline(percent: Float) {
        val helper = viewModel.homeBackgroundHelper
        helper.setViewState(helper.viewStateLiveData.value.copy(downGuidelineLevel = percent))
    }

    companion object {
        private const val DIMMED_ALPHA = 0.5f
        private const val RESULT_CONTINUE = "result_continue"
        private const val RESULT_CANCEL = "result_cancel"
    }
}
