/*
 * Shows a content group's assets in a grid with optional sorting and quick filters. onCreateView
 * marks the promo zone as being on the show-more screen. onViewCreated tunes the grid recycler and
 * subscribes to the view model's focus, navigation, filter and no-results streams. Sort and
 * quick-filter previews lead into view model calls, either directly or through dialogs and
 * onFilterResult. The view model's rowIndexHolder is the shared focus record that the recycler,
 * onIndex and focusFirstElement update.
 */
package com.ixdezo.tv.ui.main.showmore

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.ui.binding.ShowMoreGridBinding

import app.adapters.GridRowWidgetAdapter as ContentGridAdapter
import app.home.background.BackgroundType
import callbacks.GridStateCallback
import app.click.ActionClickListener
import di.ProviderGridFragmentInjection as FragmentComponent
import hilt.base.FilterErrorScreenFragment as NoFilterResultsDialog
import dialogresult.DialogResultListener
import focus.FocusKeyAction
import keys.OnKeyListenerAdapter
import settings.SettingsAction
import app.settings.action.CloseSettings
import app.tvplatform.setVisible
import com.google.android.gms.internal.measurement.w3_2
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.recycler.view.core.new_recycler.recyclers.FastScrollHorizontalRecyclerView
import com.selletix.presentation.tv.core.xml.transferred.base.view.recycler_view.managers.NonScrollableSpeedyVerticalLinearLayoutManager
import com.selletix.presentation.tv.core.xml.transferred.ui.main.browser.menu.horizontalMenu.HorizontalMenuPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.model.GridState
import com.selletix.presentation.tv.core.xml.transferred.util.manager.loader.LoaderState
import com.ixdezo.android.domain.model.filter.QuickFilter
import com.ixdezo.tv.ui.filters.result.NoFilterResultsEvent
import com.ixdezo.tv.ui.filters.sorting.SortingDialog
import com.ixdezo.tv.util.extension.observeFlowCreatedScoped
import javax.inject.Inject
import tv.oneplusone.core.model.filter.Sorting

class ShowMoreAssetsFragment : Hilt_ShowMoreAssetsFragment<ShowMoreAssetsViewModel>() {

    /**
     * Returned by fragmentComponent; reading that before injection has set this field throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var providerGridFragmentInjection: FragmentComponent

    override val viewModel: ShowMoreAssetsViewModel by viewModels()

    val instanceTag: String = toString()

    override val fragmentComponent: FragmentComponent get() {
        return providerGridFragmentInjection
    }

    // The grid with the content group's header card above it (fragment_show_more_grid).
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        ShowMoreGridBinding.inflate(inflater, container)

    // The screen's views as inflateBinding made them; null while the screen has no view.
    private val headerBinding: ShowMoreGridBinding?
        get() = binding as? ShowMoreGridBinding

    /**
     * Runs before super inflates the view, so the promo zone is updated while already flagged as
     * this screen; onPause clears the flag.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewModel.homeBackgroundHelper.setHomeBackgroundType(BackgroundType())
        viewModel.promozoneManager.isShowMoreScreen = true
        viewModel.promozoneManager.updatePromoZone()

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun handleBackPressed(): Boolean {
        return handleBriroVel()
    }

    /**
     * Results from both SortingDialog and the no-results dialog arrive here; any other action is
     * ignored.
     */
    override fun onFilterResult(action: String, data: Bundle) {
        when (action) {
            "apply_sorting" -> {
                // From API 34 the typed overload is used; below it a plain Parcelable is cast, so
                // a missing or foreign value gives null and nothing is applied.
                val sorting: Sorting? = if (Build.VERSION.SDK_INT >= 34) {
                    data.getParcelable(
                        "sorting",
                        Sorting::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    data.getParcelable<Parcelable>("sorting") as? Sorting
                }
                if (sorting != null) {
                    viewModel.resetAndApply(sorting = sorting)
                }
            }

            "action_back" -> {
                // A back result goes to tryReturnPreviousState instead of leaving the screen.
                viewModel.tryReturnPreviousState()
            }
        }
    }


    override fun handleEvent(event: SettingsAction) {
        when (event) {
            // Leaves the screen as the back key would; with no attached activity nothing happens.
            CloseSettings -> {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }

            else -> super.handleEvent(event)
        }
    }

    /**
     * The loader goes back to Loading and the flag that onCreateView set is cleared.
     */
    override fun onPause() {
        super.onPause()
        viewModel.loaderManager.setState(LoaderState.Loading)
        viewModel.promozoneManager.isShowMoreScreen = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        gridRecycler?.run {
            if(viewModel.showFilterButtons) {
                // The layout manager is replaced only when filter buttons are shown; otherwise the
                // existing one stays.
                setLayoutManager(NonScrollableSpeedyVerticalLinearLayoutManager(androidx.recyclerview.widget.RecyclerView.VERTICAL))
            }
            // Position changes feed the same holder that onIndex and focusFirstElement write.
            focusablePositionChangedListener = viewModel.rowIndexHolder()
            scrollController = null
            // With no item animator, rows from applyGridState change without RecyclerView
            // animations.
            itemAnimator = null
        }

        viewModel.initFocusFlow.observeFlowCreatedScoped(viewLifecycleOwner, ShowMoreCallback(this, 0))

        viewModel.returnFocusChannel.observeFlowCreatedScoped(viewLifecycleOwner) { restoreFocus() }

        // The view model's BACK leaves the screen as the back key does.
        viewModel.navigationFlow.observeFlowCreatedScoped(viewLifecycleOwner) {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        viewModel.updateFilterFlow.observeFlowCreatedScoped(
            viewLifecycleOwner,
            ShowMoreCallback(this, 0)
        )

        // showNoFilterResults opens a dialog only for an event that is not yet handled.
        viewModel.noFilterResultsEvent.observe(viewLifecycleOwner, ::showNoFilterResults)
    }


    private fun observeError(hasError: Boolean) {
        if (hasError) {
            Toast.makeText(
                requireContext(),
                getString(R.string.error_message_no_internet_check_network),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * The event is marked before the dialog opens, so the same event delivered again, as to a
     * re-created view, opens no second dialog.
     */
    private fun showNoFilterResults(event: NoFilterResultsEvent) {
        if (!event.handled) {
            event.handled = true
            val dialog = NoFilterResultsDialog()
            dialog.resultListener = DialogResultListener(::onFilterResult)
            dialog.show(childFragmentManager)
        }
    }

    /**
     * Acts only while loading: with no rows the click is ignored, and on the first load
     * currentFilter is re-applied when a filterCallback exists; every other case does nothing.
     */
    override fun onClick() {
        if (viewModel.isLoading) {
            if (viewModel.gridState.value.rows.isEmpty()) {
                return
            }

            if (viewModel.isFirstLoad) {
                val filterCallback = viewModel.filterCallback ?: return
                viewModel.applyFilter(
                    newFilter = viewModel.currentFilter,
                    filterCallback = filterCallback
                )
            } else {
                return
            }
        }
    }

    /**
     * For example, a sort preview with selectedSorting S opens SortingDialog with S as
     * "selected_sorting"; its "apply_sorting" result returns through onFilterResult to
     * resetAndApply.
     */
    override fun bindPreview(item: WidgetPreview, focusData: w3_2?) {
        when (item) {
            is HorizontalMenuPreview.ContentPreview.FilterSortPreview -> {
                val selectedSorting = item.selectedSorting
                val sortingDialog = SortingDialog().apply {
                    arguments = Bundle().apply {
                        putParcelable("selected_sorting", selectedSorting)
                    }
                    resultListener = DialogResultListener(this@ShowMoreAssetsFragment::onFilterResult)
                }
                sortingDialog.show(childFragmentManager)
            }

            is HorizontalMenuPreview.ContentPreview.QuickFilterPreview -> {
                // The filter and its current selected flag go to toggleQuickFilter; no dialog
                // opens.
                val quickFilter: QuickFilter = item.quickFilter
                val isSelected: Boolean = item.selected
                viewModel.toggleQuickFilter(quickFilter = quickFilter, isSelected = isSelected)
            }

            else -> super.bindPreview(item, focusData)
        }
    }

    /**
     * Uses the same flag as the layout manager choice: skeleton_view_cg_vod with filter buttons,
     * skeleton_view_cg_channel without.
     */
    override fun updateSkeletonLayout() {
        val skeletonRes = if (viewModel.showFilterButtons) R.layout.skeleton_view_cg_vod
        else R.layout.skeleton_view_cg_channel
        setSkeletonLayoutId(skeletonRes)
    }

    override fun onGridInitialized() {
        lastGridRow = ShowMoreAdapterDataObserver(this)
    }

    override fun applyGridState(gridState: List<GridState>) {
        gridState.firstOrNull()?.let {
            // Only the first state is bound, once it holds loaded rows; the initial state and an
            // empty list are skipped.
            if (it.state == GridState.State.INITIAL) return
            // The header is filled before the state's rows are submitted with a GridStateCallback
            // carrying that state.
            hideLoading()
            (gridAdapter as ContentGridAdapter)
                .submitList(it.rows, GridStateCallback(28, it, this))
        }
    }

    override fun onResultContinue() {
        viewModel.applyFilter()
    }

    /**
     * Sets up the header: shows and fills the title and wires the back button's click and key
     * listeners. Both applyGridState and ShowMoreItemRangeInserted call it, so it may run
     * repeatedly; each run only replaces those listeners. Nothing happens when there is no
     * binding.
     */
    override fun hideLoading() {
        val header = headerBinding?.channelCard?.logoView
        if (header != null) {
            val backButton = header.backButton
            header.titleLayout.setVisible(true)
            // requireArguments throws if the fragment has no arguments; a missing "cg_name" gives
            // an empty title.
            header.titleView.text = requireArguments().getString("cg_name", "")
            backButton.setOnClickListener(ActionClickListener(this, 29))
            val firstKeyAction = FocusKeyAction(this, 0)
            val secondKeyAction = FocusKeyAction(this, 1)
            backButton.setOnKeyListener(OnKeyListenerAdapter(0, firstKeyAction, secondKeyAction))
        }
    }

    /**
     * Stores the index under the first value of the holder's current pair; for example,
     * readCurrent() = (3, 5) with index 7 gives put(3, 7).
     */
    override fun onIndex(index: Int) {
        viewModel.rowIndexHolder().put(
            viewModel.rowIndexHolder().readCurrent().first,
            index
        )
    }

    /**
     * Returns null when the row at position has no bound view holder, as when it is off screen, or
     * when its item view holds no view tagged "focusedContainer".
     */
    override fun findRecyclerView(position: Int): FastScrollHorizontalRecyclerView? {
        val viewHolder = gridRecycler?.findViewHolderForAdapterPosition(position)
        return viewHolder?.itemView?.findViewWithTag("focusedContainer")
    }

    override fun syncContentAreaUuid() {
        // Nothing
    }

}
