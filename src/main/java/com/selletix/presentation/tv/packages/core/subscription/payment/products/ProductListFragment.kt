/*
 * Hosts the product list Compose screen and turns its intents into view model changes or
 * navigation. The state lives in the view model: isAdditionalOffers, selectedSection and the
 * cached lastProductsResult. Each flag change rebuilds viewStateFlow from that cache through
 * toViewState, so until a result has loaded a change only sets the flag. Both isEnabled and
 * OnBackClick collapse an expanded list, and back navigates away only when nothing is expanded.
 * onViewCreated ties coveredDialogTracker to the activity's fragment manager for the view's
 * lifetime, and ProvidedContent passes its hasVisibleSibling value to the screen as isCovered.
 */
package com.selletix.presentation.tv.packages.core.subscription.payment.products

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.tv.cards.FragmentVisibilityTracker
import app.tv.cards.HiltBaseFragment
import com.selletix.presentation.tv.core.api.navigation.collectNavIntents
import com.selletix.presentation.tv.packages.core.subscription.payment.model.ProductSectionTypeUi
import com.selletix.presentation.tv.packages.core.subscription.payment.products.contract.OnBackClick
import com.selletix.presentation.tv.packages.core.subscription.payment.products.contract.OnCloseClick
import app.tv.base.OnPackageConnectClick
import app.tv.base.OnPackageDetailsClick
import com.selletix.presentation.tv.packages.core.subscription.payment.products.contract.OnShowAllClick
import app.tv.base.OnTabFocused
import app.tv.base.BaseViewModelHolder as ProductListIntent
import app.home.background.ContentMarker
import app.navigation.DetailsById
import javax.inject.Inject
import navigation2.PaymentSuccessUi as CloseFlow
import on.BackPressed as NavigateBack
import on.PaymentStateUi as NavigationRequest
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.payment.AssetData as DetailsAssetData
import state.check.EnableCheck
import lifecycle.FragmentLifecycleLogger as SubscriptionRepository

class ProductListFragment : HiltBaseFragment(), ContentMarker, EnableCheck {
    @Inject
    override lateinit var fragmentLifecycleLogger: SubscriptionRepository

    /**
     * Registered with the activity's fragment manager in onViewCreated; its hasVisibleSibling
     * becomes the screen's isCovered flag.
     */
    @Inject
    lateinit var coveredDialogTracker: FragmentVisibilityTracker

    /**
     * The viewModels() delegate scopes the view model to this fragment, so it survives view
     * re-creation along with its cached result and flags.
     */
    val viewModel: ProductListViewModel by viewModels()

    // Collapses the expanded list; false when nothing was expanded.
    override fun isEnabled(): Boolean {
        val model = viewModel
        if (!model.isAdditionalOffers) {
            return false
        }
        // The flag is cleared before the rebuild so that toViewState renders the collapsed list.
        // With no loaded result the flag still clears and true is still returned.
        model.isAdditionalOffers = false
        val data = model.lastProductsResult
        if (data != null) {
            // toViewState needs the view model as receiver, hence with(model). The new value
            // replaces whatever the screen was showing.
            model.viewStateFlow.value = with(model) { data.toViewState() }
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectNavIntents(viewModel)
        val tracker = coveredDialogTracker
        val lifecycleOwner = viewLifecycleOwner
        // The tracker watches the fragment manager of its tracked fragment's activity, not this
        // fragment's child manager.
        val fragmentManager = tracker.trackedFragment.requireActivity().supportFragmentManager
        // Updates the tracker once before registering, because lifecycle callbacks report only
        // changes that happen after registration.
        tracker.updateTrackedState(fragmentManager, null)
        // false means not recursive, so only fragments held directly by that manager are reported,
        // not their children.
        fragmentManager.registerFragmentLifecycleCallbacks(tracker, false)
        // Unregisters when the view lifecycle is destroyed, so each onViewCreated adds exactly one
        // registration and removes it again. Without this, a re-created view would register the
        // tracker a second time.
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                fragmentManager.unregisterFragmentLifecycleCallbacks(tracker)
            }
        })
    }

    @Composable
    override fun ProvidedContent() {
        // Collection pauses while the lifecycle is below STARTED, and each new state recomposes
        // the screen.
        val state = viewModel.viewStateCollector.collectAsStateWithLifecycle()
        val isCovered by coveredDialogTracker.hasVisibleSibling
        ProductListScreen(state.value, ::onIntent, isCovered)
    }

    private fun onIntent(intent: ProductListIntent) {
        when (intent) {
            is OnTabFocused -> {
                val model = viewModel
                val id = intent.id
                // Any id other than the two tab names selects NONE.
                model.selectedSection = when (id) {
                    "PACKAGES" -> ProductSectionTypeUi.PACKAGES
                    "PRODUCTS" -> ProductSectionTypeUi.PRODUCTS
                    else -> ProductSectionTypeUi.NONE
                }
                // Without a loaded result, only selectedSection changes; it takes effect the next
                // time the state is built.
                val data = model.lastProductsResult
                if (data != null) {
                    model.viewStateFlow.value = with(model) { data.toViewState() }
                }
            }
            OnShowAllClick -> {
                val model = viewModel
                // Expands the list; isEnabled and OnBackClick undo this.
                model.isAdditionalOffers = true
                val data = model.lastProductsResult
                if (data != null) {
                    model.viewStateFlow.value = with(model) { data.toViewState() }
                }
            }
            OnCloseClick -> {
                val model = viewModel
                model.navigator.navigate(CloseFlow(false))
            }
            OnBackClick -> {
                val model = viewModel
                // Back leaves the screen only when the list is collapsed; otherwise it collapses
                // the list the same way isEnabled does.
                if (!model.isAdditionalOffers) {
                    model.navigator.navigate(NavigateBack)
                } else {
                    model.isAdditionalOffers = false
                    val data = model.lastProductsResult
                    if (data != null) {
                        model.viewStateFlow.value = with(model) { data.toViewState() }
                    }
                }
            }
            is OnPackageConnectClick -> {
                val model = viewModel
                val card = intent.packageCardUi
                val data = model.lastProductsResult
                if (data != null) {
                    // Looks up the first tariff whose item equals the clicked card. Cards not in
                    // the loaded result, and clicks before loading, do nothing.
                    val packageItem = data.tariffs.firstOrNull { it.item == card }
                    if (packageItem != null) {
                        // Connecting opens the payment methods for the package's first tariff.
                        model.navigateToFirstTariff(packageItem.order)
                    }
                }
            }
            is OnPackageDetailsClick -> {
                val model = viewModel
                val card = intent.packageCardUi
                val data = model.lastProductsResult
                if (data != null) {
                    val packageItem = data.tariffs.firstOrNull { it.item == card }
                    if (packageItem != null) {
                        val assetId = packageItem.id
                        // A tariff without an id opens no details screen.
                        if (assetId != null) {
                            // The details request carries the current asset's id, title and
                            // isPurchased, with null for the third argument.
                            model.navigator.navigate(NavigationRequest(DetailsById(assetId, DetailsAssetData(model.assetData.id, model.assetData.title, null, model.assetData.isPurchased)), true))
                        }
                    }
                }
            }
        }
    }
}
