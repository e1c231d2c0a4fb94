/*
 * Drives the submit-payment screen from SubmitPaymentViewModel. onCreateView inflates the binding
 * and registers a PaymentFragmentCallback. onViewCreated then sets the button's click listener and
 * subscribes to the view model's receipt, payment result, progress, error and button-state
 * streams. Each stream goes to its own PaymentFragmentCallback index, except button state, which
 * goes to observeButtonState.
 */
package com.ixdezo.tv.ui.profile.subscription.payment.submitpayment

import analytics.AnalyticsScreen
import analytics.AnalyticsScreenType
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import callbacks.registerCallback
import com.selletix.presentation.tv.core.api.recycler.utils.extentions.observeData
import com.selletix.presentation.tv.core.recycler.view.core.button.ProgressButtonState
import databinding.FragmentSubmitPaymentBinding
import leanback.subscription.FunctionObserver
import paymentui.BasePaymentFragment
import paymentui.PaymentFragmentCallback
import tracking.ScreenTracking

class SubmitPaymentFragment : BasePaymentFragment(), ScreenTracking {

    /**
     * Assigned in onCreateView. h1, onViewCreated and observeButtonState all read it, so they must
     * not run before the view is created.
     */
    lateinit var layout: FragmentSubmitPaymentBinding

    val viewModel: SubmitPaymentViewModel by viewModels()
    private val screenInfo = AnalyticsScreen(AnalyticsScreenType.PAYMENT, SubmitPaymentFragment::class.simpleName)

    @Override
    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        layout = FragmentSubmitPaymentBinding.inflate(inflater, container, false)
        // Uses index 0, which differs from the indices 1 to 4 given to the observers in
        // onViewCreated.
        registerCallback(this, PaymentFragmentCallback(this, 0))
        return layout.root
    }

    @Override
    public override fun h1() {
        super.h1()
        // Focus moves to the submit button only after the base implementation has run.
        layout.submitPaymentButton.requestFocus()
    }

    @Override
    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layout.submitPaymentButton.setOnClickListener(SubmitPaymentClickListener(this))
        // Observers are bound to viewLifecycleOwner rather than the fragment. They are removed
        // when the view is destroyed, so a recreated view gets fresh subscriptions instead of
        // stacked duplicates.
        viewModel.receipt.observe(viewLifecycleOwner, FunctionObserver(10, PaymentFragmentCallback(this, 1)))
        viewModel.paymentResult.observe(viewLifecycleOwner, FunctionObserver(10, PaymentFragmentCallback(this, 2)))
        viewModel.progress.observe(viewLifecycleOwner, FunctionObserver(10, PaymentFragmentCallback(this, 3)))
        viewModel.error.observe(viewLifecycleOwner, FunctionObserver(10, PaymentFragmentCallback(this, 4)))
        // Button state goes straight to the button through observeButtonState rather than through
        // a callback index.
        viewModel.buttonState.observeData(viewLifecycleOwner, ::observeButtonState)
    }

    @Override
    public override fun getAnalyticsScreen(): AnalyticsScreen = screenInfo

    private fun observeButtonState(state: ProgressButtonState) = layout.submitPaymentButton.setProgressButtonState(state)
}
