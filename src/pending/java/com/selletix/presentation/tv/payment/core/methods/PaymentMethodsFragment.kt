package com.selletix.presentation.tv.payment.core.methods

import app.home.background.ContentMarker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogType
import com.selletix.presentation.tv.core.api.navigation.collectNavIntents
import app.payment.compose.InjectableFragment
import app.payment3.AnalyticsDialog

class PaymentMethodsFragment : InjectableFragment(), ContentMarker, AnalyticsDialog {

    val viewModel: PaymentMethodsViewModel by viewModels()
    var composeView: ComposeView? = null

    /**
     * Tags this screen as a purchase dialog for analytics, using the fragment's qualified class
     * name as its identifier.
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
            // The ComposeView must be focusable for remote-control focus to reach its content.
            isFocusable = true
            isFocusableInTouchMode = true
            setContent { }
            // The view is kept so the composable content can be set on it later.
            composeView = this
        }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Observing on viewLifecycleOwner drops observers when the view is destroyed but the
        // fragment remains. This avoids duplicate delivery after the view is recreated.
        viewModel.events.observe(viewLifecycleOwner, ::handlePaymentMethodsEvent)
        collectNavIntents(viewModel)
    }
}
