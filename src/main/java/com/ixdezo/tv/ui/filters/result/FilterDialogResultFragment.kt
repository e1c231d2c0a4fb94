/*
 * Shows filtered content in a grid under a header card and reloads it whenever sorting, a quick
 * filter or the page changes. Results from the sorting, filter and no-results dialogs arrive
 * through onFilterResult and go to onResult, which restarts loading through
 * viewModel.filterContentArea. Taps on previews open those dialogs or toggle a quick filter, and a
 * click on the header card asks for the next page. Each time rows are inserted into the grid, the
 * fragment waits 200 ms and then runs hideLoading, which fills the header title from the
 * "predefined_quick_filter" argument and sets the header's key handling.
 */
package com.ixdezo.tv.ui.filters.result

import app.adapters.FilterAdapter
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.binding.FilterResultGridBinding
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.home.background.BackgroundType
import com.google.android.gms.internal.measurement.w3_2
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.xml.transferred.navigation.main.home.HomeRouterContract
import com.selletix.presentation.tv.core.xml.transferred.ui.filters.SourcePoint
import com.selletix.presentation.tv.core.xml.transferred.ui.main.browser.menu.horizontalMenu.HorizontalMenuPreview
import com.selletix.presentation.tv.core.xml.transferred.util.manager.loader.LoaderState
import com.ixdezo.android.domain.model.filter.Filter
import com.ixdezo.android.domain.model.filter.QuickFilter
import com.ixdezo.tv.navigation.main.home.HomeContentNavigation
import com.ixdezo.tv.ui.filters.FilterDialog
import com.ixdezo.tv.ui.filters.sorting.SortingDialog
import com.ixdezo.tv.util.extension.observeFlowCreatedScoped
import dagger.hilt.android.AndroidEntryPoint
import hilt.base.FilterErrorScreenFragment as NoFilterResultsDialog
import extensions.observe as observeFlowStarted
import di.ProviderGridFragmentInjection as FilterDialogResultFragmentProvider
import javax.inject.Inject
import keys.FilterKeyListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tv.oneplusone.core.model.filter.Sorting
import app.tvplatform.ViewUtils

/**
 * Hilt injects the provider and navigator fields when the fragment attaches, and viewModels()
 * creates the view model lazily, scoped to this fragment.
 */
@AndroidEntryPoint
class FilterDialogResultFragment : Hilt_FilterDialogResultFragment<FilterResultViewModel>() {

    override val viewModel: FilterResultViewModel by viewModels()

    @Inject
    lateinit var providerGridFragmentInjection: FilterDialogResultFragmentProvider

    @Inject
    lateinit var navigator: HomeRouterContract

    /**
     * Returns the injected provider as it stands, so reading it before injection throws for an
     * uninitialized lateinit.
     */
    override val fragmentComponent: FilterDialogResultFragmentProvider get() {
        return providerGridFragmentInjection
    }

    /**
     * Runs [block] in the fragment's lifecycle scope: it is cancelled when the fragment is
     * destroyed, not when its view is.
     */
    private fun launchCoroutine(block: suspend CoroutineScope.() -> Unit) = lifecycleScope.launch(block = block)

    // The grid with the result's header card above it (fragment_filter_result_grid).
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        FilterResultGridBinding.inflate(inflater, container)

    // The screen's views as inflateBinding made them; null while the screen has no view.
    private val headerBinding: FilterResultGridBinding?
        get() = binding as? FilterResultGridBinding

    // Key up on the header: the home background's lower guideline goes back to where it stands
    // while the menu shows.
    private fun updateMenuGuideline(percent: Float) {
        updateGuideline(percent)
    }

    /**
     * Waits 500 ms for the grid to lay out, then focuses position 1 and records key 1 as the
     * current row; a missing recycler is skipped, and runCatching swallows any exception thrown
     * along the way.
     */
    fun focusFirstElement() {
        launchCoroutine {
            delay(500L)
            runCatching {
                gridRecycler?.let { recycler ->
                    ViewUtils.setFocusAt(recycler, 1)
                }
                viewModel.rowIndexHolder().currentKey = 1
            }
        }
    }

    /**
     * The Boolean from handleBriroVel is what handleBackPressed returns.
     */
    private fun handleBackPressedFilterDialogResultFragment(): Boolean {
        return handleBriroVel()
    }

    /**
     * After the base teardown, a recycler that is still present gets rowIndexHolder as its
     * focus-position listener and loses its scrollController.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        gridRecycler?.let { recycler ->
            recycler.focusablePositionChangedListener = viewModel.rowIndexHolder()
            gridRecycler?.scrollController = null
        }
    }

    /**
     * Dispatches on the action string, and any unknown action does nothing; the deprecation
     * warning is suppressed because pre-API-34 branches use the untyped getParcelable calls.
     */
    @Suppress("DEPRECATION")
    private fun onResult(action: String, data: Bundle) {
        when (action) {
            "apply_sorting" -> {
                // On API 34 and above the typed getParcelable is used; below it, a safe cast turns
                // a value of the wrong type into null, which then returns at the next line.
                val sorting = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    data.getParcelable("sorting", Sorting::class.java)
                } else {
                    data.getParcelable<Parcelable>("sorting") as? Sorting
                }
                // A missing sorting returns before any state changes, but a null contentData or
                // buttonsData returns after the state is reset and the loader is set to Loading,
                // so no load starts.
                val sort = sorting ?: return
                viewModel.resetState()
                viewModel.homeBackgroundHelper.setHomeBackgroundType(BackgroundType())
                viewModel.homeLoaderManager.setState(LoaderState.Loading)
                val contentData = viewModel.contentData ?: return
                viewModel.resetContent()
                val buttonsData = viewModel.buttonsData ?: return
                // Both data objects receive the new sorting, and this is the only reload here that
                // passes needResetCache = true; the quick-filter, paging and continue paths pass
                // false.
                viewModel.filterContentArea(
                    contentData.copy(sorting = sort),
                    buttonsData.copy(sorting = sort),
                    needResetCache = true
                )
            }

            "open_filter_result" -> {
                val filters = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    data.getParcelableArrayList(
                        "filter_list",
                        Filter::class.java
                    )
                } else {
                    data.getParcelableArrayList<Filter>("filter_list")
                }
                // Navigation needs both the filter list and the source point; if either is missing
                // or of the wrong type, the method returns without navigating.
                val filterList = filters ?: return
                val sourcePoint =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        data.getParcelable(
                            "source_point",
                            SourcePoint::class.java
                        )
                    } else {
                        data.getParcelable<Parcelable>("source_point") as? SourcePoint
                    }
                val point = sourcePoint ?: return
                (navigator as HomeContentNavigation).showFilterResults(point, filterList, null)
            }

            "action_back" -> {
                // Posts an empty bundle under "fragment_result_clear_filters" on the activity's
                // fragment manager, then pops the back stack in viewModelScope, a coroutine not
                // tied to this fragment's lifecycle.
                requireActivity().supportFragmentManager.setFragmentResult(
                    "fragment_result_clear_filters",
                    bundleOf()
                )
                viewModel.viewModelScope.launch {
                    viewModel.popBackStack(viewModel)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each emission replaces the list of the last FilterAdapter among the grid adapter's
        // children, keeping only WidgetPreview rows; last() throws if no child adapter is a
        // FilterAdapter.
        viewModel.filterEventsHolder.observeFlowCreatedScoped(viewLifecycleOwner) { rows ->
            (gridAdapter as app.adapters.GridRowWidgetAdapter).childAdapters().filterIsInstance<FilterAdapter>().last().submitList(rows.filterIsInstance<WidgetPreview>())
        }
        // Only a true value shows the no-internet toast; false is ignored.
        viewModel.filterAppliedHolder.observeFlowCreatedScoped(viewLifecycleOwner) { error ->
            if (error) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.error_message_no_internet_check_network),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        // Setting handled marks the event so that collecting the same event again does not reopen
        // the dialog; the dialog reports to this fragment as its resultListener.
        observeFlowStarted(viewModel.noFilterResults) { event ->
            if (!event.handled) {
                event.handled = true
                val dialog = NoFilterResultsDialog()
                dialog.resultListener = this@FilterDialogResultFragment
                dialog.show(childFragmentManager)
            }
        }
    }

    /**
     * pageIndex is incremented before the load, which reuses the current contentData and
     * buttonsData without a cache reset; with null buttonsData the index still advances but
     * nothing loads.
     */
    private fun onClickFilterResultDialog() {
        if (viewModel.hasMorePages) {
            viewModel.pageIndex++
            viewModel.buttonsData?.let {
                viewModel.filterContentArea(contentData = viewModel.contentData, buttonsData = it, needResetCache = false)
            }
        }
    }

    /**
     * Nothing to sync on this screen.
     */
    override fun syncContentAreaUuid() = Unit

    /**
     * Sort previews open SortingDialog, filter previews open FilterDialog, quick-filter previews
     * reload the content, and every other preview goes to the base bindPreview.
     */
    private fun bindPreviewFilterResultDialog(preview: WidgetPreview, holder: w3_2?) {
        when (preview) {
            is HorizontalMenuPreview.ContentPreview.FilterSortPreview -> {
                // SortingDialog gets the current selectedSorting under "selected_sorting" and is
                // shown on childFragmentManager.
                val args = bundleOf("selected_sorting" to preview.selectedSorting)
                val dialog = SortingDialog().apply {
                    arguments = args
                }
                dialog.resultListener = this
                dialog.show(childFragmentManager)
            }

            is HorizontalMenuPreview.ContentPreview.FilterPreview -> {
                // Without a filterList nothing opens; FilterDialog gets a new ArrayList of the
                // filters plus the source point and is shown on the activity's fragment manager.
                val filters = viewModel.filterList ?: return
                val sourcePoint = viewModel.sourcePoint
                val args = bundleOf(
                    "filter_list" to ArrayList(filters),
                    "source_point" to sourcePoint
                )
                val dialog = FilterDialog().apply {
                    arguments = args
                }
                dialog.resultListener = this
                dialog.show(requireActivity().supportFragmentManager)
            }

            is HorizontalMenuPreview.ContentPreview.QuickFilterPreview -> {
                // Example: tapping unselected quick filter 7 finds predefined 7 and applies it,
                // and tapping it again while it is selected passes null, which clears it. The
                // return inside let leaves the whole method after the state reset.
                val quickPreview = preview
                val filterToApply = quickPreview.quickFilter
                val wasSelected = quickPreview.selected
                viewModel.resetState()
                viewModel.homeBackgroundHelper.setHomeBackgroundType(BackgroundType())
                viewModel.homeLoaderManager.setState(LoaderState.Loading)
                // A filter that is missing from the buttons data aborts; a selected one is toggled off.
                val predefinedOrNull: QuickFilter.Predefined? = viewModel.buttonsData?.let { buttons ->
                    val predefined = buttons.predefinedQuickFilters
                        .firstOrNull { it.id == filterToApply.id } ?: return
                    predefined.takeIf { !wasSelected }
                }
                // As with sorting, a null contentData or buttonsData returns with the loader left
                // in Loading.
                val contentData = viewModel.contentData ?: return
                viewModel.resetContent()
                val buttonsData = viewModel.buttonsData ?: return
                viewModel.filterContentArea(
                    contentData = contentData.copy(quickFilter = predefinedOrNull),
                    buttonsData = buttonsData.copy(selectedPredefinedQuickFilter = predefinedOrNull),
                    needResetCache = false
                )
            }

            else -> {
                super.bindPreview(preview, holder)
            }
        }
    }

    /**
     * Returns early while there is no view; the title falls back to filter_result_title when the
     * argument is absent or its displayName is null.
     */
    @Suppress("DEPRECATION")
    private fun hideLoadingFilterResultDialog() {
        val logoView = headerBinding?.channelCard?.logoView ?: return
        val container = logoView.container
        val layout = logoView.layout
        val text = logoView.title
        val predefined = requireArguments().let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                it.getParcelable("predefined_quick_filter", QuickFilter.Predefined::class.java)
            } else {
                it.getParcelable<Parcelable>("predefined_quick_filter") as? QuickFilter.Predefined
            }
        }
        ViewUtils.setVisible(layout, true)
        text.text = predefined?.let { filter ->
            filter.displayName ?: requireContext().getString(R.string.filter_result_title)
        } ?: requireContext().getString(R.string.filter_result_title)
        // A click on the header card requests the next page; key down moves focus into the grid,
        // and key up restores the guideline to MENU_GUIDELINE_PERCENT (0.4).
        container.apply {
            setOnClickListener { onClick() }
            setOnKeyListener(FilterKeyListener(onUp = { updateMenuGuideline(MENU_GUIDELINE_PERCENT) }, onDown = { focusFirstElement() }))
        }
        // Moves the guideline to 0.5 once the header is shown.
        updateGuideline(0.5f)
    }

    /**
     * Supplies the filter screen's skeleton layout to the base class.
     */
    override fun updateSkeletonLayout() {
        setSkeletonLayoutId(R.layout.skeleton_view_filter)
    }

    override fun onFilterResult(action: String, data: Bundle) {
        onResult(action, data)
    }

    override fun onClick() {
        onClickFilterResultDialog()
    }

    override fun bindPreview(item: WidgetPreview, holder: w3_2?) {
        bindPreviewFilterResultDialog(item, holder)
    }

    /**
     * Reloads from lastContentData and lastButtonsData; when lastButtonsData is null, the loader
     * stays in Loading with nothing started.
     */
    override fun onResultContinue() {
        viewModel.resetState()
        viewModel.homeLoaderManager.setState(LoaderState.Loading)
        viewModel.lastButtonsData?.let {
            viewModel.filterContentArea(contentData = viewModel.lastContentData, buttonsData = it, needResetCache = false)
        }
    }

    override fun hideLoading() {
        hideLoadingFilterResultDialog()
    }

    override fun handleBackPressed(): Boolean {
        return handleBackPressedFilterDialogResultFragment()
    }

    /**
     * Every range insert, including each new page, schedules hideLoading after 200 ms in
     * lifecycleScope; if the view is gone by then, hideLoading returns early because headerBinding
     * is null.
     */
    override fun onGridInitialized() {
        lastGridRow = object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                // Give the new rows a moment to lay out before the skeleton goes away.
                launchCoroutine {
                    delay(200L)
                    hideLoading()
                }
            }
        }
    }

    /**
     * Stores the index under the current key, which is the first value of readCurrent().
     */
    override fun onIndex(index: Int) {
        viewModel.rowIndexHolder().put(viewModel.rowIndexHolder().readCurrent().first, index)
    }

    private companion object {
        // The lower guideline's level while the menu shows (the home background's default).
        const val MENU_GUIDELINE_PERCENT = 0.4f
    }
}
