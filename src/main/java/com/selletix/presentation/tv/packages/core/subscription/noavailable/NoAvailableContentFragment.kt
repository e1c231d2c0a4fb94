/*
 * Shows the no-available-content view and drives the subscribe flow for one asset. A suggestion
 * from the view model becomes a single focused Subscribe button. Presses on that button and dialog
 * results go through postEvent into subscriptionEventLiveData, which handleSubscriptionEvents
 * consumes. The password step opens PurchasePasswordFragment with this fragment as its listener,
 * and a confirmed password leads to orderSubscription. A return for request code 25 finishes the
 * host with RESULT_OK, while a cancelled password finishes it without setting a result.
 */
package com.selletix.presentation.tv.packages.core.subscription.noavailable

import app.errors.ErrorToastPresenter as AnalyticsActions
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.leanback.app.ProgressBarManager as k_2
import com.google.android.gms.internal.measurement.w3_2
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.event.SubscriptionEvent
import com.selletix.presentation.tv.packages.core.subscription.purchase.PurchasePasswordFragment
import com.ixdezo.android.domain.model.banner.promoBanner.PromoOrderType
import com.kyivstar.tv.nonmarket.R
import app.ui.fragment.ComponentFragment
import databinding.FragmentNoAvailableContentBinding
import dialogresult.DialogResultListener as ResultListener
import extensions.observe as observeEvent
import resources.ResourceProvider

class NoAvailableContentFragment : ComponentFragment(), ResultListener {

    val viewModel by viewModels<NoAvailableViewModel>()
    internal val sharedElementState = k_2()
    lateinit var resourcesProvider: ResourceProvider
    lateinit var analyticsActions: AnalyticsActions

    /**
     * Set in onCreateView. The observers below dereference it with !!, which holds because they
     * are tied to viewLifecycleOwner and stop once the view is destroyed.
     */
    private var binding: FragmentNoAvailableContentBinding? = null

    @JvmName("viewModelValue") // the delegated property's getter has the JVM name getViewModel
    fun getViewModel(): NoAvailableViewModel = viewModel

    /**
     * Any action other than these two is ignored. The order id falls back to the asset id when the
     * dialog bundle lacks vod_id.
     */
    override fun onDialogResult(action: String, data: Bundle) {
        if (action == "password_confirmed") {
            viewModel.postEvent(
                SubscriptionEvent.PasswordConfirmed(
                    data.getString(
                        "vod_id",
                        viewModel.getAssetData().id
                    )
                )
            )
        } else if (action == "password_cancelled") {
            requireActivity().finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request 25 is handled, and resultCode is not read, so any return for it ends the
        // host with RESULT_OK. The isAdded check keeps requireActivity from throwing after detach.
        if (requestCode == 25 && isAdded) {
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentNoAvailableContentBinding.inflate(inflater, container, false)
        sharedElementState.setRootView(container)
        // A zero delay makes the leanback progress bar appear as soon as it is shown, instead of
        // after the default wait.
        sharedElementState.initialDelay = 0L
        return binding!!.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These empty observers, here and below, keep their LiveData sources active while the view
        // is started. Their values are not used.
        getViewModel().getLoadingState().observe(viewLifecycleOwner) { }

        getViewModel().productRepository.getSubscriptionActionLiveData()
            .observe(viewLifecycleOwner) { }

        getViewModel().getSuggestionData().observe(viewLifecycleOwner) { result ->
            // The stored suggestion names the first package that carries the asset; its Subscribe
            // button opens the subscription flow for the asset.
            val suggestion = result.getOrNull()?.content ?: return@observe
            // Clearing first means a later suggestion replaces the button instead of adding a
            // second one.
            binding!!.noAvailablePackages.removeAllViews()
            binding!!.noAvailablePackages.addView(android.widget.Button(requireContext()).apply {
                text = getString(R.string.button_label_asset_details_svod)
                setOnClickListener {
                    getViewModel().postEvent(SubscriptionEvent.AvailableSubscriptionEvent(suggestion.orderId))
                }
            })
            // The new button is the only child, so index 0 is that button. Focusing it lets the
            // remote select it directly.
            binding!!.noAvailablePackages.getChildAt(0).requestFocus()
        }

        getViewModel().subscriptionStatusData.observe(viewLifecycleOwner) { }

        observeEvent(
            this,
            getViewModel().subscriptionEventLiveData,
            ::handleSubscriptionEvents
        )
    }

    private fun handleSubscriptionEvents(event: SubscriptionEvent) {
        when (event) {
            is SubscriptionEvent.AvailableSubscriptionEvent -> {
                // Only the asset id is passed here; the orderId carried by the event is not read
                // in this branch.
                w3_2.D(this, null, getViewModel().getAssetData().id, false) { }
            }

            is SubscriptionEvent.PasswordConfirmed -> {
                // The order id comes from the password event; there is no available order, so no
                // thank-you page, in this view model.
                getViewModel().orderSubscription(
                    productId = event.orderId,
                    assetId = getViewModel().getAssetData().id,
                    promoBannerType = PromoOrderType.NONE,
                    null
                )
            }

            is SubscriptionEvent.PasswordDestination -> {
                val passwordFragment = PurchasePasswordFragment()
                // Setting the listener routes the dialog's outcome to onDialogResult. The vod_id
                // argument is the value that method reads back.
                passwordFragment.resultListener = this
                passwordFragment.arguments = bundleOf(
                    "vod_id" to getViewModel().getAssetData().id
                )
                passwordFragment.showDialog(childFragmentManager)
            }

            else -> {}
        }
    }
}
