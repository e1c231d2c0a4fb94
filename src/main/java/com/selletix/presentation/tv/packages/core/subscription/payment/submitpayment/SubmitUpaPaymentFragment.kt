/*
 * A Compose-based payment fragment that, once its view exists, collects navigation intents from
 * SubmitPaymentViewModel and then starts the payment submission at once. Its UI is
 * UpaPaymentComposables.content inside ScreenScaffold, and it reports AnalyticDialogModel.EMPTY as
 * its analytics dialog.
 */
package com.selletix.presentation.tv.packages.core.subscription.payment.submitpayment

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.payment.base.UpaPaymentBaseFragment
import app.payment.base.UpaPaymentComposables
import scaffold.ScreenScaffold
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import com.selletix.presentation.tv.core.api.navigation.collectNavIntents

class SubmitUpaPaymentFragment : UpaPaymentBaseFragment() {

    /**
     * Scoped to this fragment through viewModels(), so the same instance survives configuration
     * changes.
     */
    private val viewModelHolder by viewModels<SubmitPaymentViewModel>()
    private val analyticModel = AnalyticDialogModel.EMPTY

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        collectNavIntents(viewModelHolder)

        // Collection starts before submitting, so navigation intents produced by the submission
        // have a collector.
        viewModelHolder.submitPayment()
    }

    @Composable
    override fun Content() {
        ScreenScaffold(UpaPaymentComposables.content)
    }

    override fun getAnalyticDialog(): AnalyticDialogModel
        = analyticModel
}
