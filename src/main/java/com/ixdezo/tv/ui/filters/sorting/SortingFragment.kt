package com.ixdezo.tv.ui.filters.sorting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.hilt.ui.HiltFragmentBase
import app.hilt.ui.SelectionTracker
import app.hilt.ui.SortingAdapter
import app.hilt.ui.SortingItem
import base.BaseActivity
import com.kyivstar.tv.nonmarket.R

/**
 * The content of SortingDialog: the sorting variants as check boxes (one checked at a time, the
 * one picked before checked first) and the apply button, which hands the checked sorting back
 * through the dialog (SortingApplyClickListener).
 */
class SortingFragment : HiltFragmentBase() {

    /** Which variant is checked; the apply button reads it. */
    val selectionTrackerLazy: Lazy<SelectionTracker> = lazy { SelectionTracker() }

    private val sortingAdapter: SortingAdapter by lazy { SortingItemAdapterProvider(this).invoke() as SortingAdapter }

    /** The dialog's view model, shared with the dialog that loads it. */
    private val viewModel: SortingViewModel
        get() = (requireParentFragment() as SortingDialog).viewModelLazy.value

    /** The hosting activity, where the apply button looks for the sorting contract last. */
    val baseActivity: BaseActivity?
        get() = activity as? BaseActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_sorting, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<RecyclerView>(R.id.recycler)
        val applyButton = view.findViewById<Button>(R.id.applyButton)
        val progress = view.findViewById<ProgressBar>(R.id.progress)
        list.adapter = sortingAdapter
        applyButton.setOnClickListener(SortingApplyClickListener(this))
        viewModel.loadingState.observe(viewLifecycleOwner) { progress.isVisible = it }
        viewModel.sortingItems.observe(viewLifecycleOwner) { items ->
            val tracker = selectionTrackerLazy.value
            tracker.adapter = sortingAdapter
            tracker.setItems(items)
            sortingAdapter.submitList(items)
        }
    }

    /** A variant's check box was clicked: it becomes the checked one. */
    fun onSortingItemClick(item: SortingItem) {
        val tracker = selectionTrackerLazy.value
        val items = tracker.items ?: return
        tracker.selectItem(sortingAdapter, items, item)
    }
}
