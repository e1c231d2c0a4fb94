/*
 * Shows one subscription content group as a paged vertical grid. The view model loads pages and
 * publishes the whole accumulated list, which this fragment diffs into the adapter. The adapter
 * reports positions back through visibleItemLiveData so the view model can fetch more. Clicks
 * arrive from the presenters built by ContentPresenterSelectorFactory and become navigation
 * requests on the view model. A progress bar covers the first load and is hidden when the first
 * page arrives or on any error.
 */
package com.selletix.presentation.tv.packages.core.subscription.assetgroup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.DiffCallback
import androidx.leanback.widget.VerticalGridPresenter
import androidx.lifecycle.MutableLiveData
import com.selletix.presentation.tv.core.api.navigation.collectNavIntents as observeNavigation
import app.model.subscription.Channel
import app.model.subscription.ContentItem as ContentGroupAsset
import app.model.subscription.Vod2
import dagger.hilt.android.AndroidEntryPoint
import app.navigation.AssetDetail
import app.navigation.ChannelLive
import leanback.subscription.HiltLeanbackFragmentBase
import leanback.subscription.MoreContentAdapter
import helpers.navigateTo
import javax.inject.Inject
import com.kyivstar.tv.nonmarket.R
import resources.ResourceProvider

@AndroidEntryPoint
class SubscriptionMoreContentFragment : HiltLeanbackFragmentBase() {

    /**
     * ContentPresenterSelectorFactory reads this for colours and presenters. Hilt injects it
     * before onCreate, where the adapter, and with it the selector, is first built.
     */
    @Inject
    internal lateinit var resourcesProvider: ResourceProvider
    private val viewModel: SubscriptionMoreContentViewModel by viewModels()
    val visibleItemLiveData = MutableLiveData<Int>()
    /**
     * Being lazy fields of the fragment, the adapter and selector are built once per fragment
     * instance and outlive view recreation, so loaded items are still there when the view comes
     * back.
     */
    private val contentAdapter: ArrayObjectAdapter by lazy(LazyThreadSafetyMode.NONE) {
        MoreContentAdapter(this, contentPresenterSelector)
    }
    /**
     * Items are compared with equals for both identity and content, so setItems only rebinds
     * entries that were added, removed or changed.
     */
    private val rowPresenter: DiffCallback<Any> by lazy(LazyThreadSafetyMode.NONE) {
        object : DiffCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
        }
    }
    private val contentPresenterSelector by lazy(LazyThreadSafetyMode.NONE, ContentPresenterSelectorFactory(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = arguments?.getString("group_name")
        val gridPresenter = VerticalGridPresenter()
        gridPresenter.shadowEnabled = false
        // The constant is used as the column count, giving six columns.
        gridPresenter.numberOfColumns = NUM_ROWS
        this.gridPresenter = gridPresenter
        adapter = contentAdapter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState).apply {
            progressBarManager.setRootView(this as ViewGroup?)
            // A zero delay makes the spinner appear at once instead of after the manager's default
            // wait.
            progressBarManager.initialDelay = 0L
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On view recreation with items already in the adapter, the spinner is skipped.
        if (contentAdapter.size() == 0) progressBarManager.show()

        // The adapter posts each position it hands out to visibleItemLiveData, so this observer
        // requests the next page as the grid scrolls.
        visibleItemLiveData.observe(
            viewLifecycleOwner,
            viewModel::onVisibleItemChanged
        )

        viewModel.assetsOutput.observe(
            viewLifecycleOwner,
            ::onAssetsLoaded
        )

        viewModel.errorOutput.observe(
            viewLifecycleOwner,
            ::onAssetsFailed
        )

        observeNavigation(viewModel)
    }

    private fun onAssetsLoaded(assets: List<ContentGroupAsset>) {
        // The progress bar, shown only while nothing is loaded, is hidden once the first page arrives
        if (contentAdapter.size() == 0) {
            progressBarManager.hide()
        }
        contentAdapter.setItems(assets, rowPresenter)
    }

    private fun onAssetsFailed(error: Throwable) {
        // The spinner is hidden whatever the adapter holds, and every error type gets the same
        // no-internet message.
        progressBarManager.hide()
        Toast.makeText(
            requireContext(),
            getString(R.string.error_message_no_internet_check_network),
            Toast.LENGTH_SHORT
        ).show()
    }

    internal fun onAssetItemClicked(asset: Vod2) {
        viewModel.navigateTo(AssetDetail(asset), true)
    }

    internal fun onChannelClicked(channel: Channel) {
        viewModel.navigateTo(ChannelLive(channel.assetId), false)
    }

    companion object {
        private const val NUM_ROWS = 6
    }
}
