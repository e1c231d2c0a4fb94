/*
 * Shows the online TV grid screen on a Hilt-injected grid fragment base and connects view-model
 * content, row position changes and grid focus changes back to this fragment. When the view
 * model's content area is landing, it starts the flow tracer and reports Create in onPreInit, then
 * reports LoadCompleted from onGridReady.
 */
package com.ixdezo.tv.ui.main.gallery

import app.adapters.GridRowWidgetAdapter as MyVideoEmptyRowPreviewCreator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.binding.IncludedLayoutBinding
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.core.new_recycler.recyclers.FastScrollVerticalRecycledView
import com.ixdezo.tv.ui.main.grid.view_model.GridViewModel
import com.ixdezo.tv.util.extension.observeFlowCreatedScoped
import dagger.hilt.android.AndroidEntryPoint
import tracing.AppFlowTracerHolder as RowPosition
import app.channel.events.Create
import app.channel.events.LoadCompleted
import app.playback.flags.ActiveFlag
import focus.GridFocusChangeDispatcher
import app.tv.dispatch.CallbackDispatcher
import app.home.background.ContentMarker
import di.ProviderGridFragmentInjection as GridFragmentInjection
import javax.inject.Inject
import landing.isLanding

@AndroidEntryPoint
class OnlineTvFragment : Hilt_OnlineTvFragment<OnlineTvViewModel>(), ContentMarker, ActiveFlag {
    /**
     * viewModels scopes the view model to this fragment, so it lives as long as the fragment
     * rather than each view.
     */
    override val viewModel by viewModels<OnlineTvViewModel>()

    /**
     * Reads a lateinit field, so using it before Hilt injection throws
     * UninitializedPropertyAccessException.
     */
    override val fragmentComponent get() = providerGridFragmentInjection

    override fun shouldShowSkeleton(): Boolean {
        return false
    }

    // Flow tracing is only reported for the landing content area
    override fun onPreInit() {
        val area = viewModel.gridData.contentArea
        if (area != null && area.isLanding()) {
            // Both calls use safe calls, so nothing is traced while the tracer holds null.
            appFlowTracerHolder.tracer.value?.start()
            appFlowTracerHolder.tracer.value?.onEvent(Create.INSTANCE)
        }
    }

    override fun isActive(): Boolean = true

    /**
     * The layout is inflated with attachToRoot false, so the container only supplies layout
     * params.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): IncludedLayoutBinding = IncludedLayoutBinding.bind(
        inflater.inflate(R.layout.fragment_online_tv, container, false)
    )

    override fun updateSkeletonLayout() {
        setSkeletonLayoutId(R.layout.skeleton_online_tv_ca)
    }

    override fun onGridReady() {
        val area = viewModel.gridData.contentArea
        if (area != null && area.isLanding()) {
            appFlowTracerHolder.tracer.value?.onEvent(LoadCompleted.INSTANCE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (gridAdapter as MyVideoEmptyRowPreviewCreator).rowWidget.changePositionHandler =
            ChangePositionHandler(this)
        // Collection is bound to viewLifecycleOwner, and each emitted value goes to a new
        // CallbackDispatcher built for this fragment.
        viewModel.contentFlowView.observeFlowCreatedScoped(viewLifecycleOwner) {
            CallbackDispatcher(this, 19).invoke(it)
        }
        // With a null binding, the focus dispatcher is not installed.
        binding?.let {
            // The cast requires the layout's root view to be a FastScrollVerticalRecycledView.
            val verticalRecycledView = it.root as FastScrollVerticalRecycledView
            // Wraps the existing listener so both it and this fragment get focus changes
            verticalRecycledView.gridFocusPositionChangeListener =
                GridFocusChangeDispatcher(
                    24,
                    verticalRecycledView.gridFocusPositionChangeListener,
                    this
                )
        }
    }

    companion object {
        const val initialPosition = 0
    }

    @Inject
    lateinit var providerGridFragmentInjection: GridFragmentInjection

    @Inject
    lateinit var appFlowTracerHolder: RowPosition
}
