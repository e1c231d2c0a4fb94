package com.selletix.presentation.tv.playback.ui.live.epg.grid.group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.epg.ui.EPGGridFragment
import ui.tv.fragment.BaseTvFragment as BaseDialogFragment
import tv.epg.groups.ContentGroupPresenterFactory
import com.bumptech.glide.f_2
import com.kyivstar.tv.nonmarket.R
import com.ixdezo.tv.util.extension.observeFlowStarted
import com.selletix.presentation.tv.playback.ui.databinding.FragmentEpgContentGroupsBinding
import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview
import contentgroups.ContentGroupAdapter
import contentgroups.ContentGroupPresenter
import contentgroups.ContentGroupsCallbacks
import decoration.EpgListSpacing as ContentGroupItemDecoration
import decoration.EpgListSpacing as ContentGroupScrollListener
import decoration.EpgItemDecoration as ContentGroupSpacingDecoration
import delegates.ViewBindingDelegate
import dependencies.EpgDependency
import app.formatting.findChannelsFragment
import app.formatting.findProgramsFragment
import extensions.observe as obs
import decoration.EpgEdgeOffsetRule as ContentGroupOffsetProvider
import shimmer.ShimmerWrapper
import app.chart.renderer.SelectionHolder as SkeletonBuilder
import perf.Tracer

/**
 * EPGContentGroupsFragment
 *
 * This fragment displays the content groups of the EPG (Electronic Program Guide) in a horizontal grid.
 *
 * Key responsibilities:
 *  - Display a list of content groups.
 *  - Keep the focused and highlighted content group in sync with the ViewModel.
 *  - Pass the selected content group to the EPG grid.
 *  - Show a skeleton loader while the content groups are loading.
 *
 * `EPGContentGroupsViewModel` holds the data; this fragment observes it and updates the UI.
 */
class EPGContentGroupsFragment : BaseDialogFragment(), ContentGroupsCallbacks {

    lateinit var contentGroupPresenter: ContentGroupPresenter

    lateinit var epgDependency: EpgDependency

    lateinit var tracer: Tracer

    /**
     * Lazy initialization for the ContentGroupAdapter, which will be used by the grid to display content groups.
     * It is initialized only when needed.
     */
    val contentGroupAdapter: ContentGroupAdapter by lazy { ContentGroupAdapter(this) }

    val viewModel: EPGContentGroupsViewModel by viewModels()

    private val itemDecoration = ContentGroupItemDecoration(0)

    private val scrollListener = ContentGroupScrollListener(3)

    /**
     * Getter for accessing the filtered content group previews from the current state in the ViewModel.
     * This will give a list of content group previews, excluding any non-content group types.
     */
    val contentGroupPreviews: List<EpgBasePreview.ContentGroupBasePreview.ContentGroupPreview>
        get() = viewModel.contentGroups.value
            ?.contentGroupList
            ?.filterIsInstance<EpgBasePreview.ContentGroupBasePreview.ContentGroupPreview>()
            ?.toList()
            .orEmpty()

    /**
     * Id of the content group at the adapter's selected position, or null if there is none.
     */
    val selectedContentGroupId: String?
        get() {
            val position = contentGroupAdapter.selectedPosition ?: return null
            // A position past the end of the current list, or an item that is not a
            // ContentGroupPreview, yields null rather than throwing.
            val contentGroup = contentGroupAdapter.currentList.getOrNull(position) as? EpgBasePreview.ContentGroupBasePreview.ContentGroupPreview
            return contentGroup?.uuid
        }

    /**
     * Binding to manage the views in this fragment, replacing the need for traditional `findViewById`.
     */
    internal var binding: FragmentEpgContentGroupsBinding by ViewBindingDelegate(4)

    /**
     * Lazy initialization of the focus search listener of the content group grid.
     */
    private val viewFactory by lazy(LazyThreadSafetyMode.NONE) {
        ContentGroupPresenterFactory(this)
    }

    /**
     * Holds the current skeleton wrapper, which is used to manage the loading state of the UI.
     */
    private var skeletonLoader: ShimmerWrapper? = null

    /**
     * Initializes the views and sets up listeners and decorations.
     * It configures the grid for displaying content groups, including focus handling,
     * item decorations and the offset for edge focusing.
     */
    override fun initViews() {
        binding.contentGroupRecycler.adapter = contentGroupAdapter

        binding.contentGroupRecycler.focusSearchListener = viewFactory

        binding.contentGroupRecycler.addItemDecoration(itemDecoration)
        binding.contentGroupRecycler.addItemDecoration(scrollListener)

        // to provide the space for the edge focusing
        binding.contentGroupRecycler.addItemDecoration(
            ContentGroupSpacingDecoration(
                resources.getDimensionPixelSize(R.dimen.epg_content_group_focusable_edge_offset),
                ContentGroupOffsetProvider(25)
            )
        )
    }

    /**
     * Binds data observables to the UI.
     * This method sets up observers for the content groups, the focused and highlighted positions,
     * failures, the selected title and the loading state.
     */
    override fun bindData() {
        // Content groups are observed first so the list is in the adapter before focus or
        // highlight positions arrive and index into it.
        obs(viewModel.contentGroups, ::observeContent)
        obs(viewModel.mutableErrorEvent, ::observeNewAdapterPosition)
        obs(viewModel.mutableNavigationEvent, ::observeHighLightAdapterPosition)
        obs(viewModel.failureEvent) { contentPresenter?.handleError(requireContext(), it) }

        viewModel.selectedTitle.observeFlowStarted(viewLifecycleOwner, ::newContentGroupName)
        viewModel.isLoading.observeFlowStarted(viewLifecycleOwner, ::observeLoaderState)
    }

    /**
     * Passes the new content groups to the adapter.
     */
    private fun observeContent(response: ContentGroupResponse) {
        // The highlight choice is made in the callback, after the list is populated, so the
        // position it passes refers to the new list.
        contentGroupAdapter.populateContentGroups(response.contentGroupList) {
            if (response.needHighLight) {
                observeHighLightAdapterPosition(it)
            } else {
                contentGroupAdapter.disableHighlight()
            }
        }
    }

    private fun observeNewAdapterPosition(position: Int) {
        contentGroupAdapter.focusOnPosition(binding.contentGroupRecycler, position)
    }

    /**
     * Highlights and selects the content group at [position] and passes it to the EPG grid.
     */
    private fun observeHighLightAdapterPosition(position: Int) {
        // Highlight and selection happen even when the item at the position is not a
        // ContentGroupPreview; only the grid notification is skipped then.
        contentGroupAdapter.highlightPosition(position)
        contentGroupAdapter.selectContentGroup(binding.contentGroupRecycler, position)

        // Indexing currentList directly throws if the position is outside the list.
        val contentGroup =
            contentGroupAdapter.currentList[position] as? EpgBasePreview.ContentGroupBasePreview.ContentGroupPreview
                ?: return

        (getCallbackHost() as EPGGridFragment?)?.requestChannelsForContentGroup(contentGroup.uuid, contentGroupPreviews)
    }

    /**
     * Shows a non-empty content group name as the title of the EPG grid.
     */
    private fun newContentGroupName(name: String) {
        // An empty name leaves the previous header title in place instead of clearing it.
        if (name.isNotEmpty()) {
            getCallbackHost()?.let { it.layoutEpgGrid.headerTitle.text = name }
        }
    }

    /**
     * Shows or hides the skeleton loader according to the loading state.
     */
    private fun observeLoaderState(isLoading: Boolean) {
        if (isLoading) {
            binding.skeletonContainer.visibility = View.VISIBLE
            val loader = skeletonLoader
            // A new shimmer is built only when none exists or the last one is no longer shown, so
            // repeated loading events don't stack loaders.
            if (loader == null || !loader.shown) {
                val builder = SkeletonBuilder(binding.skeletonContainer)
                builder.flags = 1200
                builder.start = R.layout.cg_skeleton_epg_view
                val newLoader = ShimmerWrapper(builder)
                newLoader.show()
                skeletonLoader = newLoader
            }

            (getCallbackHost() as EPGGridFragment?)?.let {
                val channelsFragment = it.findChannelsFragment()
                // The channels fragment is marked as loading before its skeleton is shown; the
                // flag is reset when loading ends.
                channelsFragment.pendingSkeleton = true
                channelsFragment.showSkeleton()
            }
            (getCallbackHost() as EPGGridFragment?)?.let { it.findProgramsFragment().refreshPrograms() }
        } else {
            // On loading end the shimmer is restored before the container is hidden; the wrapper
            // is kept and reused if it is still shown next time.
            skeletonLoader?.restore()
            binding.skeletonContainer.visibility = View.GONE
            (getCallbackHost() as EPGGridFragment?)?.let { it.findChannelsFragment().pendingSkeleton = false }
        }
    }

    /**
     * Called when the fragment is created.
     * This method injects any dependencies required by the ViewModel.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection runs right after super.onCreate, before bindData reads the ViewModel's flows.
        lifecycle.addObserver(viewModel)
    }

    /**
     * Called when the fragment's view is created.
     * This method inflates the layout of the fragment and keeps its binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToParent is false because the fragment returns the root and the framework attaches
        // it.
        binding = FragmentEpgContentGroupsBinding.inflate(inflater, container, false)
        return binding.root
    }
}
