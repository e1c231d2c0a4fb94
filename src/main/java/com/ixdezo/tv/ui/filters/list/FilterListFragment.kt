/*
 * Shows the filter list held in the activity-scoped FilterViewModel, with two action buttons, a
 * progress indicator and a RecyclerView of filters. onCreateView binds the views by hand and links
 * the focus restorer to the root. onViewCreated then subscribes to loading, filter-list and
 * failure updates and to the clear-filters fragment result. Selection and error screens open in
 * the child fragment manager of the enclosing FilterDialog. Focus is saved into the state bundle
 * and read back in onActivityCreated, before the first list emission tries to restore it.
 */
package com.ixdezo.tv.ui.filters.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MultiLayoutBinding
import com.kyivstar.tv.nonmarket.R
import com.ixdezo.android.domain.exception.Failure
import com.ixdezo.android.domain.exception.General
import com.ixdezo.android.domain.model.filter.Filter
import com.ixdezo.tv.ui.filters.FilterDialog
import com.ixdezo.tv.ui.filters.FilterViewModel
import com.ixdezo.tv.ui.filters.selection.FilterSelectionFragment
import com.ixdezo.tv.util.extension.observeFlowCreatedOwner
import hilt.base.FilterErrorFragment as ErrorDialogFragment
import filters.FilterHost
import base.BaseFragment as BaseFilterFragment
import filter.adapter.FilterAdapter
import filterviews.FilterButtonClickListener
import app.brirovel.RecyclerViewFocusRestorer as FocusRestorer
import fragments.clearBackStack
import app.home.background.ContentMarker
import classtags.tagOf
import app.presentation.RecyclerFocusRunnable
import app.presentation.RecyclerLayoutListener
import views.ViewFinder.findChildViewById
import app.tvplatform.setVisible
import java.lang.ref.WeakReference
import kotlin.LazyThreadSafetyMode

class FilterListFragment : BaseFilterFragment(), ContentMarker {

    lateinit var layout: MultiLayoutBinding
    /**
     * True when any filter in the most recent list has at least one selected variant; only
     * showFilterGroups updates it.
     */
    var hasSelectedVariants = false
        private set
    private val viewModel: FilterViewModel by activityViewModels()
    /**
     * The adapter casts each clicked item to Filter and opens its selection screen; it is created
     * on first use from the main thread only, so no lazy locking is needed.
     */
    private val filterAdapter by lazy(LazyThreadSafetyMode.NONE) {
        FilterAdapter { openFilterSelection(it as Filter) }
    }

    /**
     * The restorer is registered with the fragment lifecycle at construction, but it has no view
     * to work on until onCreateView sets viewRef.
     */
    private val focusRestorer = FocusRestorer().also { lifecycle.addObserver(it) }
    /**
     * Re-enables the two controls that toggleProgress disables while loading.
     */
    private val showListRunnable = Runnable {
        layout.firstView.isEnabled = true
        layout.button.isEnabled = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_filter_list, container, false)
        // Every child view of the layout is required; the first missing one is reported
        var missingId = R.id.applyButton
        // Each lookup that returns null leaves this block with missingId still naming that view,
        // e.g. a missing clearButton ends the block with missingId == R.id.clearButton; the
        // guidelines and the title are only checked for presence and are not kept.
        run {
            val applyButton = findChildViewById(R.id.applyButton, view) as Button? ?: return@run
            missingId = R.id.bottomIndent
            findChildViewById(R.id.bottomIndent, view) as Guideline? ?: return@run
            missingId = R.id.clearButton
            val clearButton = findChildViewById(R.id.clearButton, view) as Button? ?: return@run
            missingId = R.id.filters
            val filters = findChildViewById(R.id.filters, view) as RecyclerView? ?: return@run
            missingId = R.id.leftIndent
            findChildViewById(R.id.leftIndent, view) as Guideline? ?: return@run
            missingId = R.id.progress
            val progress = findChildViewById(R.id.progress, view) as ProgressBar? ?: return@run
            missingId = R.id.rightIndent
            findChildViewById(R.id.rightIndent, view) as Guideline? ?: return@run
            missingId = com.npaw.plugin.R.id.title
            findChildViewById(com.npaw.plugin.R.id.title, view) as TextView? ?: return@run
            missingId = R.id.topIndent
            findChildViewById(R.id.topIndent, view) as Guideline? ?: return@run
            // The root must be a ConstraintLayout, otherwise this cast throws.
            val root = view as ConstraintLayout
            layout = MultiLayoutBinding(root, applyButton, clearButton, filters, progress, 3)
            // Held weakly so the restorer does not keep the view hierarchy alive after the view is
            // destroyed.
            focusRestorer.viewRef = WeakReference(root)
            return layout.container
        }
        // Reached only when one of the lookups above found nothing.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Without a live view nothing is written, and each focus value is stored only when the
        // capture produced it.
        val view = focusRestorer.viewRef?.get() ?: return
        val (focusedViewId, focusedViewPosition) = FocusRestorer.captureFocus(view as View)
        focusedViewId?.let { outState.putInt("focused_view_id", it as Int) }
        focusedViewPosition?.let { outState.putInt("focused_view_position", it as Int) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (layout.secondView as RecyclerView).adapter = filterAdapter
        layout.button.setOnClickListener(FilterButtonClickListener(this, 0))

        layout.firstView.setOnClickListener(FilterButtonClickListener(this, 1))

        // Loading state drives the visibility and enabled state of the list, progress and buttons.
        viewModel.loadingState.observe(viewLifecycleOwner, ::toggleProgress)

        viewModel.filterListFlow.observeFlowCreatedOwner(
            viewLifecycleOwner,
            ::showFilterGroups
        )

        // Failures are shown as an error screen inside the host dialog.
        viewModel.failureEvent.observe(viewLifecycleOwner, ::showError)

        // Registered on the activity's fragment manager, so this result can come from any fragment
        // using that manager; it only marks the next list emission as following a clear.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "fragment_result_clear_filters",
            viewLifecycleOwner,
            ::onFragmentResult
        )
    }

    @Suppress("DEPRECATION")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Values already held by the restorer win; the bundle is used only when the restorer has
        // none. Bundle.getInt gives 0 for a key that is absent from a non-null bundle.
        focusRestorer.savedFocusId = focusRestorer.savedFocusId
            ?: savedInstanceState?.getInt("focused_view_id")
        focusRestorer.savedScrollPosition = focusRestorer.savedScrollPosition
            ?: savedInstanceState?.getInt("focused_view_position")
    }

    private fun toggleProgress(isLoading: Boolean) {
        layout.thirdView.setVisible(isLoading)
        layout.secondView.setVisible(!isLoading)

        // Cancelling the pending re-enable matters when loading restarts within 100 ms of
        // finishing, since the controls would otherwise be enabled in the middle of a load.
        if (isLoading) {
            layout.container.removeCallbacks(showListRunnable)
            layout.firstView.isEnabled = false
            layout.button.isEnabled = false
        } else {
            layout.container.postDelayed(showListRunnable, 100L)
        }
    }

    private fun showFilterGroups(filterList: List<Filter>) {
        // Example: selections [[], [a]] give true and [[], []] give false.
        hasSelectedVariants = filterList.any {
            it.selectedVariants.isNotEmpty()
        }

        val prevSelected = viewModel.selectedFilters.map { it.selectedVariants }
        val newSelected = filterList.map { it.selectedVariants }
        // Lists of selections are compared element by element, e.g. previous [[a]] against new
        // [[a, b]] differs. The result goes to the dialog only when the selection changed, no
        // clear-filters result came just before, and some selection exists.
        if (prevSelected != newSelected && !viewModel.filtersLoaded && hasSelectedVariants) {
            // The host must be a FilterDialog or absent; any other host type makes this cast
            // throw.
            val dialogToUpdate = findFilterHost() as FilterDialog?
            if (dialogToUpdate != null) {
                // The result carries the dialog view model's own filter list and source point, not
                // filterList, and is sent only when both are non-null.
                val filters = dialogToUpdate.viewModel.filterList
                if (filters != null) {
                    val contentMarker = dialogToUpdate.viewModel.sourcePoint
                    if (contentMarker != null) {
                        val result = Bundle().apply {
                            putParcelableArrayList(
                                "filter_list",
                                ArrayList(filters)
                            )
                            putParcelable("source_point", contentMarker)
                        }

                        dialogToUpdate.setResult("open_filter_result", result, true)
                    }
                }
            }
        }

        // Stored as the baseline for the next comparison. Resetting the flag limits a
        // clear-filters result to a single emission.
        viewModel.selectedFilters = filterList
        viewModel.filtersLoaded = false

        filterAdapter.submitList(filterList)

        // With no saved focus to restore, focus moves into the list
        if (!focusRestorer.restoreFocus()) {
            val filters = layout.secondView as RecyclerView
            if (filters.visibility == View.VISIBLE) {
                // A visible list gets focus at position 0 on the next frame; a hidden one waits
                // until a layout pass.
                filters.post(RecyclerFocusRunnable(filters, 0, 0))
            } else {
                filters.viewTreeObserver.addOnGlobalLayoutListener(RecyclerLayoutListener(filters, 0))
            }
        }
    }

    /**
     * Server errors and internal server errors share one message; any failure type not listed gets
     * the generic unknown-error text.
     */
    private fun showError(failure: Failure) {
        (
            when (failure) {
                is General.NetworkConnection -> Pair(
                    getString(R.string.error_message_no_internet),
                    getString(R.string.error_message_no_internet_check_network)
                )

                is General.RequestTimeout -> Pair(
                    getString(R.string.error_common_title),
                    getString(R.string.error_request_timeout)
                )

                is General.ServerError, is General.ServerInternalError -> Pair(
                    getString(R.string.error_common_title),
                    getString(R.string.error_splash_server_desc)
                )

                else -> Pair(
                    getString(R.string.error_unknown),
                    getString(R.string.error_popup_explanation)
                )
            }
            )
            .let { (title, message) ->
                val dialog = findFilterHost() as FilterDialog? ?: return@let
                val fragmentManager = dialog.childFragmentManager
                // The back stack is cleared first so the error screen replaces any open selection
                // screen; the error fragment itself is added without a back-stack entry.
                clearBackStack(fragmentManager)
                val errorFragment = ErrorDialogFragment()
                errorFragment.arguments = Bundle().apply {
                    putString("title", title)
                    putString("message", message)
                }
                fragmentManager.beginTransaction()
                    .add(R.id.container, errorFragment, null)
                    .commit()
            }
    }

    /**
     * With no FilterDialog host the click is ignored.
     */
    private fun openFilterSelection(filter: Filter) {
        val dialog = findFilterHost() as FilterDialog? ?: return
        val fragmentManager = dialog.childFragmentManager
        val selectionFragment = FilterSelectionFragment()
        selectionFragment.arguments = Bundle().apply {
            putString("filter_title", filter.name)
            putString("filter_id", filter.id)
        }
        fragmentManager.beginTransaction()
            .add(R.id.container, selectionFragment, null)
            .addToBackStack(tagOf(FilterSelectionFragment::class))
            .commit()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onFragmentResult(requestKey: String, bundle: Bundle) {
        // The request key and bundle are ignored; only the flag matters, and showFilterGroups
        // reads and resets it.
        viewModel.filtersLoaded = true
    }

    /** The nearest parent fragment acting as filter host, or else the activity if it is one. */
    private fun findFilterHost(): FilterHost? {
        var fragment: Fragment? = this
        // The walk starts with this fragment itself, so it counts as a host when it implements
        // FilterHost.
        while (fragment != null) {
            if (fragment is FilterHost) return fragment
            fragment = fragment.parentFragment
        }
        return activity as? FilterHost
    }
}
