/*
 * Shows one filter's variants in two flex layouts, pinned and regular, plus a list of chosen
 * variants, and keeps a tick map keyed by variant id in selectionState. onCreate reads the id and
 * title from the arguments, onCreateView inflates the binding and attaches the renderer, and
 * onViewCreated looks the filter up in the shared view model, seeds the map if it is missing and
 * draws the variants. Taps from either the renderer or the adapter toggle entries in that same
 * map. applySelection turns the map into a view model request: a list load for category filters, a
 * filtered fetch for the rest.
 */
package com.ixdezo.tv.ui.filters.selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

import androidx.fragment.app.activityViewModels

import com.google.android.flexbox.FlexboxLayout
import com.kyivstar.tv.nonmarket.R
import com.ixdezo.android.domain.model.filter.Filter
import com.ixdezo.android.domain.model.filter.FilterVariant
import com.ixdezo.tv.ui.filters.FilterViewModel
import base.BaseFragment

import app.click.ActionClickListener
import app.epg.parcel.BoundTaskRunnable
import app.ui.layout3.ListItemBinding
import app.tvplatform.ViewUtils
import state.check.EnableCheck

import decoration.FilterDividerDecoration

import kotlin.LazyThreadSafetyMode

import timber.log.Timber

class FilterSelectionFragment : BaseFragment(), EnableCheck {
    lateinit var layout: ListItemBinding
    private var filterId: String? = null
    private var filterTitle: String? = null
    private var filter: Filter? = null

    /**
     * Scoped to the activity, so every fragment in that activity shares one instance and its
     * filter list.
     */
    private val viewModel: FilterViewModel by activityViewModels()
    private val variantRenderer = FilterVariantRenderer(this)
    /**
     * Built on first access and not synchronized; the shown code only reaches it from lifecycle
     * callbacks.
     */
    private val variantAdapterLazy = lazy(LazyThreadSafetyMode.NONE) { ChosenVariantAdapter(::onChosenVariantClick) }
    private val selectionState = FilterSelectionState(this)

    override fun isEnabled(): Boolean {
        // Each query of this check applies the current selection, and the answer is always false.
        applySelection()
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        filterTitle = requireArguments().getString("filter_title", null)
        filterId = requireArguments().getString("filter_id", null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        layout = ListItemBinding.inflate(inflater, container, false)
        val sm = viewLifecycleOwner

        val pinned = layout.infoButton as FlexboxLayout
        val variants = layout.titleText as FlexboxLayout
        variantRenderer.attach(sm, pinned, variants)

        return layout.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so focus returns to the leading icon whenever the screen comes
        // back.
        layout.leadingIcon.requestFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (layout.holder as TextView).text = filterTitle
        layout.leadingIcon.setOnClickListener(ActionClickListener(this, 15))

        // The divider decoration is added only when the drawable resolves; otherwise the list has
        // no dividers.
        requireContext().getDrawable(R.drawable.divider_filter_variant)?.let {
            FilterDividerDecoration(requireContext()).apply {
                drawable = it
                (layout.trailingIcon as RecyclerView).addItemDecoration(this)
            }
        }
        (layout.trailingIcon as RecyclerView).adapter = variantAdapterLazy.value

        val selectedFilter = viewModel.getFilterById(filterId)

        selectedFilter?.let { filter ->
            this.filter = filter
            variantRenderer.setup(!filter.isCategory())

            selectionState.setup(filter)
            // Seeding happens only while the state holds no map, so an existing map is kept.
            // Example: variants A and B with B already selected give {A=false, B=true}; a pinned
            // variant with a duplicate id gets the same value again.
            if (selectionState.selections == null) {
                val selections = mutableMapOf<String, Boolean>()
                filter.variants.forEach { v ->
                    selections[v.id] = (filter.selectedVariants.find { sv -> sv.id == v.id }) != null
                }

                filter.pinnedVariants.forEach { v ->
                    selections[v.id] = (filter.selectedVariants.find { sv ->
                        sv.id == v.id
                    }) != null
                }

                selectionState.selections = selections
            }

            val adapter = variantAdapterLazy.value
            adapter.resetAll(filter.selectedVariants)

            val pinnedVariants = filter.pinnedVariants
            val variants = filter.variants

            val pinnedLayout = variantRenderer.getPinnedLayout()
            val variantLayout = variantRenderer.getVariantLayout()
            // Both layouts must be present, or nothing is drawn.
            if (pinnedLayout != null && variantLayout != null) {
                variantRenderer.renderVariants(variantLayout, variants, this)

                if (pinnedVariants.isNotEmpty()) {
                    ViewUtils.setVisible(pinnedLayout, true)
                    variantRenderer.renderVariants(pinnedLayout, pinnedVariants, this)
                } else {
                    ViewUtils.setVisible(pinnedLayout, false)
                }
            }

            // The action button can take focus only when at least one regular variant is enabled.
            if (filter.variants.filter { v -> v.isEnabled }.isNotEmpty()) {
                layout.actionButton.isFocusable = true
                layout.actionButton.post(BoundTaskRunnable(this, 19))
            } else {
                layout.actionButton.isFocusable = false
            }
        }
    }

    // The position passed by the adapter's callback is not needed here.
    private fun onChosenVariantClick(variant: FilterVariant, position: Int) {
        selectionState.toggleVariant(variant)
    }

    /** Ticks or unticks a variant drawn by the renderer. */
    internal fun onVariantClick(variant: FilterVariant) {
        selectionState.toggleVariant(variant)
    }

    /**
     * A missing map or an unknown id counts as not selected.
     */
    internal fun isVariantSelected(variant: FilterVariant): Boolean = selectionState.selections?.get(variant.id) == true

    fun applySelection() {
        val filter = filter ?: return
        // Throws IllegalStateException when no map exists yet.
        val selections = checkNotNull(selectionState.selections) {
            "Filter is null. First call setup(Filter) method."
        }

        // Marked applied before any of the early returns below, including the missing filter list
        // case.
        viewModel.setFilterApplied(true)
        val filters = viewModel.filterList ?: run {
            Timber.e("FilterViewModel illegal state, filterList is null. Call init(SourcePoint, List<Filter>) method.")
            return
        }

        if (filter.isCategory()) {
            // Example: selectedVariants [X]. If X is still ticked, nothing happens. If X is
            // unticked and Y ticked, Y is chosen and loaded by its type.
            if (filter.selectedVariants.isEmpty()) {
                // Nothing to apply while no variant is selected.
                if (selections.values.none { it }) {
                    return
                }
            } else {
                // Nothing to apply while a previously selected variant is still selected.
                if (filter.selectedVariants.mapNotNull { selections[it.id] }.any { it }) {
                    return
                }
            }

            // Regular variants are searched before pinned ones, and the first ticked one wins.
            var selectedVariant = filter.variants.find { selections[it.id] == true }
            if (selectedVariant == null) {
                selectedVariant = filter.pinnedVariants.find { selections[it.id] == true }
            }

            when (selectedVariant) {
                is FilterVariant.Category -> {
                    viewModel.loadXcatList(selectedVariant)
                    return
                }

                is FilterVariant.Tags -> {
                    viewModel.loadTagList(selectedVariant)
                    return
                }

                else -> {
                    // Reached when no variant is ticked, or when the ticked one is neither a
                    // category nor a tags variant.
                    viewModel.fetchAllFilters()
                    return
                }
            }
        }

        // Only non-category filters reach this call; the whole tick map is passed along with the
        // filter list.
        viewModel.fetchFilteredData(
            filter,
            selections,
            filters
        )
    }
}
