/*
 * Shows the payment methods step of a purchase as a Compose screen on TV, and turns the user's
 * choice into states posted on the view model's state store. onCreateView builds an empty,
 * focusable ComposeView. onViewCreated then observes the view model's events: each list of methods
 * replaces the content with the screen, and a Throwable goes to showError. Focus moves write the
 * index into the view model's paymentMethod flow, which the screen reads back as its selected
 * index.
 */
package com.selletix.presentation.tv.payment.core.methods

import app.home.background.ContentMarker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogType
import com.selletix.presentation.tv.core.api.navigation.collectNavIntents
import app.payment.compose.InjectableFragment
import app.payment3.AnalyticsDialog
import app.flow2.SubmitPayment
import app.flow2.WebPayment
import navigation2.PaymentSuccessUi
import on.BackPressed
import on.PaymentStateUi
import ui.payment.model.Card
import ui.payment.model.PaymentMethodUi
import ui.payment.model.WebQR

class PaymentMethodsFragment : InjectableFragment(), ContentMarker, AnalyticsDialog {

    val viewModel: PaymentMethodsViewModel by viewModels()
    var composeView: ComposeView? = null

    /**
     * Tags this screen for analytics as a purchase dialog, named by the fragment's fully qualified
     * class name.
     */
    override val analyticDialogModel: AnalyticDialogModel =
        AnalyticDialogModel(
            AnalyticDialogType.PurchaseDialog,
            PaymentMethodsFragment::class.qualifiedName,
        )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            // Lets remote focus land on the Compose root, including in touch mode.
            isFocusable = true
            isFocusableInTouchMode = true
            // The view starts blank; the real content is set from handlePaymentMethodsEvent once
            // the first event arrives.
            setContent { }
            composeView = this
        }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so observation ends with the view; a recreated view receives
        // LiveData's latest value again and rebuilds either the screen or the error.
        viewModel.events.observe(viewLifecycleOwner, ::handlePaymentMethodsEvent)
        collectNavIntents(viewModel)
    }

    /**
     * The view model's events: the loaded methods are shown as the payment methods screen, a
     * failure goes to the view model's error handling.
     */
    private fun handlePaymentMethodsEvent(event: Any) {
        if (event is Throwable) {
            viewModel.showError(event)
            return
        }
        @Suppress("UNCHECKED_CAST")
        val items = event as List<PaymentMethodUi>
        composeView?.setContent {
            // Recomposes when paymentMethod changes: after onFocusChanged writes 2, selectedIndex
            // becomes 2 on the next collection.
            val selectedIndex by viewModel.selectedIndexState.collectAsState()
            PaymentMethodsScreen(
                items = items,
                subtitle = viewModel.summary,
                selectedIndex = selectedIndex,
                // Back leaves this step; close ends the flow with nothing to update.
                onBackClick = { viewModel.state.post(BackPressed) },
                onCloseClick = { viewModel.state.post(PaymentSuccessUi(false)) },
                onFocusChanged = { index -> viewModel.paymentMethod.value = index },
                onItemClick = { index -> onPaymentMethodSelected(items[index]) },
            )
        }
    }

    /** A saved card is paid with at once; a web method opens its QR payment. */
    private fun onPaymentMethodSelected(item: PaymentMethodUi) {
        // A type other than Card or WebQR posts nothing; the card path sends the whole order,
        // while the web path sends only its productId.
        when (item) {
            is Card -> viewModel.state.post(
                PaymentStateUi(SubmitPayment(viewModel.order, item.creditCard, viewModel.assetData, viewModel.tariff), true)
            )
            is WebQR -> viewModel.state.post(
                PaymentStateUi(WebPayment(viewModel.order.productId, viewModel.assetData, viewModel.tariff, item.cardMethod), true)
            )
        }
    }
}
