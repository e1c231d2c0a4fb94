/*
 * Displays the filter list in a recycler and keeps it in step with the view model's filter state.
 * onCreateView inflates the binding and adds an item decoration. initViews then attaches the
 * adapter, whose creation needs presenter to be set already, and bindData subscribes handleState
 * to filterState. Each ReadyState reaches the adapter only when its items differ from those shown,
 * and a filter click asks the parent PeltaVioFragment to move focus to its events.
 */
package com.selletix.presentation.tv.playback.ui.live.peltavio.grid.filters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import delegates.ViewBindingDelegate as BindingProperty
import com.ixdezo.tv.util.extension.observeFlowStarted
import com.selletix.presentation.tv.playback.ui.databinding.FragmentPeltaVioFiltersBinding
import app.events.adapter.DefaultEventAdapter
import ui.tv.peltavio.BasePeltaVioFragment as BaseFilterFragment
import peltavio.filter.FilterSelectTask
import filterui.OutsideFocusSearchListener
import app.state.option.OptionBase as MatchCenterFiltersFragmentState
import app.state.option.OptionValue
import app.state.option.ReadyState
import app.symetor.FilterPreviewAdapter
import app.symetor.FilterSelectionListener as FilterPreviewListener
import app.symetor.binder.FilterItemBinder as FilterPresenter
import com.selletix.presentation.tv.playback.ui.live.peltavio.PeltaVioFragment
import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview.FilterBasePreview.FilterPreview
import kotlin.LazyThreadSafetyMode

/**
 * Shows the match center filter list; state comes from PeltaVioFiltersViewModel and previews
 * are built by FilterPreviewAdapter, which gets this fragment as its listener.
 */
class PeltaVioFiltersFragment : BaseFilterFragment(), FilterPreviewListener {

    /**
     * Scoped to this fragment, and extrasProducer hands the fragment's default creation extras to
     * the view model factory.
     */
    val viewModelLazy: PeltaVioFiltersViewModel by viewModels(
        extrasProducer = { defaultViewModelCreationExtras }
    )

    /**
     * Must be assigned before adapter is first read, since adapterLazy passes it to
     * FilterPreviewAdapter; reading it while unset throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: FilterPresenter

    private val adapterLazy = lazy {
        FilterPreviewAdapter(presenter, this)
    }

    var layout: FragmentPeltaVioFiltersBinding by BindingProperty()

    /**
     * The first read builds the adapter, and later reads, including the list comparison in
     * handleState, reuse that same instance.
     */
    val adapter: FilterPreviewAdapter get() = adapterLazy.value

    /**
     * Built once, on its first read in initViews; LazyThreadSafetyMode.NONE skips synchronization,
     * so it must only be read from one thread.
     */
    private val focusListenerLazy = lazy(LazyThreadSafetyMode.NONE) {
        OutsideFocusSearchListener(this)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        layout = FragmentPeltaVioFiltersBinding.inflate(inflater, container, /* attachToRoot = */ false)
        layout.programsDaysRecycler.run {
            // Added here with no extra configuration, once for each inflated recycler.
            addItemDecoration(DefaultEventAdapter().apply {
            })
        }
        return layout.root
    }

    override fun initViews() {
        layout.programsDaysRecycler.let {
            it.adapter = adapter
            it.itemAnimator = null
            it.outsideFocusSearchListener = focusListenerLazy.value
        }
    }

    /** A clicked filter hands focus to its events. */
    override fun onFilterClick(filter: FilterPreview) {
        (requireParentFragment() as PeltaVioFragment).dispatchToEvents(true)
    }

    override fun bindData() {
        // filterState is a StateFlow that starts at OptionValue.first, which handleState ignores,
        // so only ReadyState values change the adapter.
        viewModelLazy.filterState.observeFlowStarted(this, ::handleState)
    }

    private fun handleState(optionsModel: MatchCenterFiltersFragmentState) {
        when (optionsModel) {
            // Both placeholder states leave the adapter untouched, so whatever list it already
            // holds stays on screen.
            OptionValue.first, OptionValue.second -> {
            }
            is ReadyState -> {
                val items = optionsModel.items
                val selectedItem = optionsModel.selectedFilter
                // Resubmit only when the list differs from what the adapter already shows
                if (adapter.currentList != items) {
                    // Example: if [A, B] is shown and an equal [A, B] arrives, nothing is
                    // submitted, while [A] is submitted; FilterSelectTask receives this fragment,
                    // the new items and the selected filter.
                    adapter.submitList(items, FilterSelectTask(this, items, selectedItem))
                }
            }
        }
    }

}
