/*
 * Shows one subscription content group as a six-column grid of asset and channel cards, filled
 * page by page from SubscriptionMoreContentViewModel. The fragment posts the selected item's index
 * through a private LiveData, and the view model uses it to decide when to fetch more. Each list
 * the view model publishes is diffed into rowsAdapter. Clicking an asset replaces the host's
 * container with a details screen, and clicking a channel asks the host to start live playback.
 */
package com.ixdezo.tv.ui.profile.subscription.assetgroup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.viewModels
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.DiffCallback
import androidx.leanback.widget.VerticalGridPresenter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.lordeLio.dto.assets.AssetType
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.xml.transferred.analytics.listener.NavigationTypeLocation
import com.selletix.presentation.tv.core.xml.transferred.ui.main.navigation.models.GridAssetDetailNavigationData
import com.ixdezo.tv.ui.profile.subscription.SubscriptionActivity

import details.DetailsFragment

import androidx.leanback.app.VerticalGridSupportFragment

import host.findHostActivity

import items.AssetItem
import items.ChannelItem

import kotlin.LazyThreadSafetyMode

import app.logging.Logger2 as Logger

class SubscriptionMoreContentFragment : VerticalGridSupportFragment() {

    /**
     * Must be assigned before onViewCreated, because the viewModels delegate reads it when the
     * view model is first accessed there; reading it unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModelDelegate: SubscriptionMoreContentViewModel by viewModels { viewModelFactory }

    /**
     * Carries the selected item's index; it is observed with viewLifecycleOwner, so indexes reach
     * the view model only while the view exists.
     */
    private val liveData = MutableLiveData<Int>()
    /**
     * Built on first use in onCreate; LazyThreadSafetyMode.NONE skips locking, which relies on the
     * fragment touching it from one thread.
     */
    private val rowsAdapter by lazy(LazyThreadSafetyMode.NONE) { ArrayObjectAdapter(contentPresenterSelector) }
    private val itemDiffCallback by lazy(LazyThreadSafetyMode.NONE) {
        object : DiffCallback<Any>() {
            /**
             * Both checks use equals, so an item whose fields change counts as removed and
             * re-added rather than updated in place.
             */
            override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
            override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
        }
    }
    /**
     * Chooses the card presenter by the item's runtime class, with assets and channels each routed
     * to their own click handler.
     */
    private val contentPresenterSelector by lazy(LazyThreadSafetyMode.NONE) {
        ClassPresenterSelector().apply {
            addClassPresenter(AssetItem::class.java, AssetCardPresenter(::onAssetClicked))
            addClassPresenter(ChannelItem::class.java, ChannelCardPresenter(::onChannelClicked))
        }
    }

    // Life cycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when the fragment was created without arguments or without this key.
        title = arguments?.getString("group_name")

        gridPresenter = VerticalGridPresenter().apply {
            shadowEnabled = false
            numberOfColumns = 6
        }
        adapter = rowsAdapter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        with(progressBarManager) {
            setRootView(view as ViewGroup?)
            initialDelay = 0
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The spinner shows only while the adapter is empty, so a view recreated over already
        // loaded items does not flash it.
        if (rowsAdapter.size() == 0) progressBarManager.show()

        liveData.observe(viewLifecycleOwner, Observer(viewModelDelegate::onVisibleItemChanged))
        // indexOf gives -1 for an item not in the adapter, and the view model then compares -1
        // against its threshold like any other position.
        setOnItemViewSelectedListener { _, item, _, _ -> liveData.postValue(rowsAdapter.indexOf(item)) }
        viewModelDelegate.assetsOutput.observe(viewLifecycleOwner, Observer(::onAssetsLoaded))
        viewModelDelegate.errorOutput.observe(viewLifecycleOwner, Observer(::onAssetsFailed))
    }

    private fun onAssetsLoaded(list: List<Any>) = with(rowsAdapter) {
        // Only the first delivery, which arrives while the grid is still empty, hides the spinner;
        // later pages leave it alone.
        if (size() == 0) progressBarManager.hide()
        // Each emission is the full accumulated list, so diffing against the shown items appends
        // the new page without rebinding the existing cards.
        setItems(list, itemDiffCallback)
    }

    private fun onAssetsFailed(error: Throwable) {
        progressBarManager.hide()
        // Every failure, whatever its cause, is shown with the same network error message.
        Toast.makeText(requireContext(), getString(R.string.error_message_no_internet_check_network), Toast.LENGTH_SHORT).show()
    }

    private fun onAssetClicked(item: AssetItem) {
        findHostActivity(this)?.let { host ->
            val activity = host as SubscriptionActivity
            val transaction = activity.supportFragmentManager.beginTransaction()

            val detailsFragment = activity.supportFragmentManager.findFragmentByTag("DetailsFragment")

            // An existing details screen is removed in its own transaction, committed before the
            // replace below is committed.
            detailsFragment?.also {
                val log = Logger.tree
                log.tag("detailFragment")
                log.debug("not null")
                activity.supportFragmentManager.beginTransaction().remove(it).commit()
            }

            // Reading the lateinit factory fails fast when it has not been injected yet
            activity.factory

            // Builds the details target from the item's uuid and provider name, with the fixed
            // source "SUBSCRIPTION" and the content-group location.
            transaction.replace(
                R.id.subscriptionFragmentContainer,
                DetailsFragment.newInstance(
                    GridAssetDetailNavigationData(
                        item.uuid,
                        AssetType.Movie.jsonName.lowercase(),
                        item.providerName,
                        "SUBSCRIPTION",
                        NavigationTypeLocation.CONTENT_GROUP,
                        4
                    )
                ),
                "DetailsFragment"
            )

            // Keeping the replace on the back stack lets Back return to this grid.
            transaction.addToBackStack(null)
            transaction.commit()
        }
    }

    private fun onChannelClicked(item: ChannelItem) {
        findHostActivity(this)?.let { (it as SubscriptionActivity).openLivePlayback(item.uuid) }
    }
}
