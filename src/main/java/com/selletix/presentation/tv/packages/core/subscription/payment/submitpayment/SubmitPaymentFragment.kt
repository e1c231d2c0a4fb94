/*
 * Hosts the submit-payment Compose screen inside a payment fragment. The screen reads the view
 * model's readonlyButtonState and sends user intents back through onIntent. Those intents either
 * start submission in the view model or post a navigation result to its state holder. Navigation
 * intents from the view model are collected once the view has been created.
 */
package com.selletix.presentation.tv.packages.core.subscription.payment.submitpayment

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogType
import com.selletix.presentation.tv.core.api.navigation.collectNavIntents
import com.selletix.presentation.tv.packages.core.subscription.payment.submitpayment.contract.SubmitPaymentIntent
import app.home.background.ContentMarker
import app.payment.base.PaymentBaseFragment
import on.BackPressed
import navigation2.PaymentSuccessUi

internal class SubmitPaymentFragment : PaymentBaseFragment(), ContentMarker {

    /**
     * Reports this screen to analytics as a purchase dialog, using a fixed name string as its
     * label.
     */
    override fun getAnalyticDialog() =
        AnalyticDialogModel(
            analyticDialogType = AnalyticDialogType.PurchaseDialog,
            dialogName = "SubmitPaymentFragment"
        )

    /**
     * The viewModels delegate scopes this to the fragment, so the same instance survives
     * configuration changes.
     */
    private val viewModel by viewModels<SubmitPaymentViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectNavIntents(viewModel)
    }

    @Composable
    override fun Content() {
        // Collection pauses whenever the lifecycle drops below STARTED, so the button state only
        // updates while the screen is visible.
        val readonlyButtonState by viewModel.readonlyButtonState.collectAsStateWithLifecycle()
        SubmitPaymentScreen(readonlyButtonState, ::onIntent)
    }

    fun onIntent(intent: SubmitPaymentIntent) {
        when (intent) {
            SubmitPaymentIntent.Submit -> viewModel.submitPayment()
            SubmitPaymentIntent.Close -> {
                // Close posts BackPressed while Cancel posts PaymentSuccessUi(false); these are
                // separate results that listeners may handle differently.
                viewModel.stateHolder.post(BackPressed)
            }

            SubmitPaymentIntent.Cancel -> viewModel.stateHolder.post(PaymentSuccessUi(false))
        }
    }

}
