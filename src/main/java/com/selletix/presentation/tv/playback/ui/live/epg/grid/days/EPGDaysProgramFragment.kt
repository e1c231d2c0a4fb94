/*
 * Shows the EPG day list in a horizontal grid and moves its selected-day highlight to whatever
 * position the view model publishes. onCreateView inflates the layout and builds the binding by
 * hand, throwing if a required view is absent. initViews then wires the adapter, the focus-search
 * listener and three item decorations into the grid, and bindData subscribes to the view model's
 * LiveData. initViews and the observer both read layout, which is only assigned in onCreateView,
 * so they depend on running after it.
 */
package com.selletix.presentation.tv.playback.ui.live.epg.grid.days

import delegates.ViewBindingDelegate as BindingProperty
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.bumptech.glide.f_2
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.xml.transferred.base.AppBrowseHorizontalGridView
import com.selletix.presentation.tv.playback.ui.live.epg.adapter.adapters.BackgroundSelectedState
import app.ui.binding.FragmentEpgDaysProgramsBinding
import app.ui.binding.SideMenuBinding
import views.ViewFinder as ViewBindingHelper
import javax.inject.Inject
import com.selletix.presentation.tv.core.recycler.view.core.widget.WidgetBinderAdapter
import decoration.EpgListSpacing as EpgFocusChangeListener
import decoration.EpgItemDecoration
import decoration.EpgListSpacing as EpgScrollListener
import kotlin.LazyThreadSafetyMode
import o90.MultiFunction
import app.epg.days.EpgDayViewHolderFactory
import app.epg.days.EpgDaysBaseFragment
import tv.epg.diff.EpgProgramDaysAdapter as EpgDaysAdapter
import tv.epg.diff.EpgDaysProgramPresenter
import tv.epg.diff.EpgDaysProgramView
import extensions.observe

class EPGDaysProgramFragment : EpgDaysBaseFragment(), EpgDaysProgramView {

    @Inject
    lateinit var presenter: EpgDaysProgramPresenter

    /** The day rows' widgets, which create and bind each day of the list. */
    @Inject
    lateinit var dayWidgets: WidgetBinderAdapter

    /**
     * Scoped to this fragment and created on first access, so the observer and any caller share
     * one instance.
     */
    val viewModel by viewModels<EPGDaysProgramViewModel>()
    /**
     * Lazy, so dayWidgets must already be injected when the adapter is first read in initViews.
     */
    val adapter: EpgDaysAdapter by lazy {
        EpgDaysAdapter(this, dayWidgets)
    }

    /**
     * Settable only here and assigned once in onCreateView; reading it earlier goes through the
     * delegate before any binding exists.
     */
    var layout: FragmentEpgDaysProgramsBinding by BindingProperty(4)
        private set

    /**
     * Both this and scrollListener are EpgListSpacing instances built with different arguments,
     * and initViews registers both as item decorations.
     */
    @JvmField internal val focusChangeListener = EpgFocusChangeListener(0)
    @JvmField internal val scrollListener = EpgScrollListener(3)

    /**
     * Created on first use only; moving left out of the days hands focus to the programs column
     * of the parent EPG grid (EpgDayViewHolderFactory).
     */
    private val focusSearchListener by lazy(LazyThreadSafetyMode.NONE) {
        EpgDayViewHolderFactory(this)
    }

    override fun initViews() {
        layout.programsDaysRecycler.adapter = adapter
        layout.programsDaysRecycler.focusSearchListener = focusSearchListener
        layout.programsDaysRecycler.addItemDecoration(scrollListener)
        layout.programsDaysRecycler.addItemDecoration(focusChangeListener)
        // The horizontal offset comes from a dimension resource, so it scales with screen density.
        layout.programsDaysRecycler.addItemDecoration(
            EpgItemDecoration(
                offsetX = resources.getDimensionPixelSize(R.dimen.epg_content_group_focusable_edge_offset),
                xOffsetFunction = MultiFunction(18)
            )
        )
    }

    override fun bindData() {
        observe(
            this@EPGDaysProgramFragment,
            viewModel.exposedLiveData,
            ::observeNewAdapterPosition
        )
    }

    /**
     * Clearing the selected background before focusedView and focusedPosition change makes the old
     * row lose its highlight; the second call then paints it on the new row.
     */
    private fun observeNewAdapterPosition(position: Int) {
        val adapter = this.adapter
        val recyclerView = layout.programsDaysRecycler
        adapter.applyBackgroundState(BackgroundSelectedState.UnselectedState)
        recyclerView.scrollToPosition(position)
        // scrollToPosition only requests a layout, so a row not yet on screen yields null here and
        // focusedView stays null while focusedPosition is still updated.
        val existingChild = recyclerView.findViewHolderForAdapterPosition(position)
        adapter.focusedView = existingChild?.itemView
        adapter.focusedPosition = position
        adapter.applyBackgroundState(BackgroundSelectedState.SelectedState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base view is ignored; the view returned is the one inflated below.
        super.onCreateView(inflater, container, savedInstanceState)

        // Map views manually
        val view = inflater.inflate(R.layout.fragment_epg_days_programs, container, false)

        // missingId tracks the lookup that failed: if the grid is found but the background is not,
        // it already holds selectedDayItemBackground and the message names that view.
        var missingId = R.id.programsDaysRecycler
        val programsDaysRecycler =
            ViewBindingHelper.findChild(R.id.programsDaysRecycler, view) as AppBrowseHorizontalGridView?
        if (programsDaysRecycler != null) {
            missingId = R.id.selectedDayItemBackground
            val selectedDayItemBackground = ViewBindingHelper.findChild(R.id.selectedDayItemBackground, view)
            if (selectedDayItemBackground != null) {
                val selectedDayItemBackgroundBinding = SideMenuBinding(selectedDayItemBackground as FrameLayout, 0)

                layout = FragmentEpgDaysProgramsBinding(
                    view as ConstraintLayout,
                    programsDaysRecycler,
                    selectedDayItemBackgroundBinding
                )

                return layout.root
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // Reached whenever either required view is absent from the inflated layout.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
