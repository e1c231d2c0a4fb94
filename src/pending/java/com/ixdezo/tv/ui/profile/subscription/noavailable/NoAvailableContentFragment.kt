/*
 * Hosts a screen inflated from fragment_no_available_content that shows suggestions and runs a
 * purchase flow for one asset. onViewCreated ties the fragment to NoAvailableViewModel's LiveData
 * streams: UI state, subscription actions, suggestions, purchase data and the shared
 * subscriptionEvents stream. An event on that stream does one of three things: it opens
 * SubscriptionActivity, it shows a password dialog, or, once the password is confirmed, it asks
 * the view model to process the purchase. The dialog reports back through onFragmentAction. On
 * confirm, that method puts a confirmation event into the same stream. On cancel, it closes the
 * host activity.
 */
package com.ixdezo.tv.ui.profile.subscription.noavailable

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.leanback.app.ProgressBarManager as k_2

import base.BaseFragment
import bundle.BundleUtils
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.event.SubscriptionEvent
import com.ixdezo.android.domain.model.banner.promoBanner.PromoOrderType
import com.ixdezo.tv.ui.profile.subscription.PurchasePasswordFragment
import com.ixdezo.tv.ui.profile.subscription.SubscriptionActivity

import dagger.hilt.android.AndroidEntryPoint

import databinding.FragmentNoAvailableContentBinding

import javax.inject.Inject

import listener.FragmentActionListener

import navigation.Navigator

import resources.ResourcesProvider

@AndroidEntryPoint
class NoAvailableContentFragment : BaseFragment(), FragmentActionListener {

    @Inject
    lateinit var resourcesProvider: ResourcesProvider

    @Inject
    lateinit var navigator: Navigator

    /**
     * Leanback progress bar manager under an alias. onCreateView ties it to the parent container
     * and sets its start delay to zero.
     */
    val transitionState: k_2 = k_2()

    private val viewModel: NoAvailableViewModel by viewModels()
    /**
     * Set in onCreateView from the inflated view. It stays null until then.
     */
    var binding: FragmentNoAvailableContentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base result is ignored. The returned view is the one inflated here, with
        // attachToRoot false, so the fragment manager attaches it.
        super.onCreateView(inflater, container, savedInstanceState)
        val view: View = inflater.inflate(R.layout.fragment_no_available_content, container, false)
        binding = FragmentNoAvailableContentBinding.bind(view)
        transitionState.setRootView(container)
        // With a zero delay, the progress bar can appear as soon as it is requested, without
        // waiting first.
        transitionState.initialDelay = 0L

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each uiState emission reruns the initial UI setup. The emitted value itself is not used.
        viewModel.uiState.observe(viewLifecycleOwner) { setupInitialUI() }
        viewModel.subscriptionActionHandler.subscriptionActionLiveData.observe(viewLifecycleOwner) {
            handleSubscriptionActions(it)
        }
        // Each call to getSuggestionData builds a new mapped LiveData, so this observer follows
        // only the instance created here.
        viewModel.getSuggestionData().observe(viewLifecycleOwner) { setupNonAvailableContent(it) }
        viewModel.purchaseData.observe(viewLifecycleOwner) { setPurchaseData(it) }
        // Registered with the fragment itself as lifecycle owner. onFragmentAction also writes
        // into this stream.
        extensions.observe(this, viewModel.subscriptionEvents, ::handleSubscriptionEvents)
    }

    /**
     * Routes each event from subscriptionEvents. Event types not listed here are ignored.
     */
    private fun handleSubscriptionEvents(event: SubscriptionEvent) {
        when (event) {
            is SubscriptionEvent.AvailableSubscriptionEvent -> {
                val intent = Intent(requireContext(), SubscriptionActivity::class.java).apply {
                    // If SubscriptionActivity is already in the task, the activities above it are
                    // cleared. Finishing the current activity then leaves the subscription screen
                    // in front.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    putExtra("subscription_asset_id", viewModel.assetData.id)
                }
                startActivity(intent)
                requireActivity().finish()
            }
            is SubscriptionEvent.PasswordConfirmed -> {
                // Buys the confirmed vod id for the current asset, with no promo order and a null
                // last argument.
                viewModel.processPurchases(
                    event.vodId,
                    viewModel.assetData.id,
                    PromoOrderType.NONE,
                    null
                )
            }
            is SubscriptionEvent.PasswordDestination -> {
                // The dialog receives the asset id under vod_id and calls back into
                // onFragmentAction on this fragment.
                PurchasePasswordFragment().apply {
                    listener = this@NoAvailableContentFragment
                    arguments = BundleUtils.bundleOf(
                        Pair("vod_id", viewModel.assetData.id)
                    )
                }.show(childFragmentManager)
            }
            else -> {}
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 25 is handled, and only while the fragment is attached, because
        // requireActivity throws otherwise. The host activity then closes with RESULT_OK.
        if (requestCode == 25 && isAdded) {
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }
    }

    override fun onFragmentAction(action: String, data: Bundle) {
        if (action == "password_confirmed") {
            // setValue must run on the main thread. If the dialog's bundle has no vod_id, the
            // asset id is used instead, so the purchase targets the current asset.
            viewModel.subscriptionEvents.setValue(
                SubscriptionEvent.PasswordConfirmed(
                    data.getString("vod_id", viewModel.assetData.id)
                )
            )
        } else if (action == "password_cancelled") {
            // Cancelling the password closes the whole host activity, not just the dialog.
            requireActivity().finish()
        }
    }
}
