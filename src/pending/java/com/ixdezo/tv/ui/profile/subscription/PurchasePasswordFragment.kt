/*
 * Asks for a password before a VOD purchase. It reads the asset id from its arguments, rejects a
 * blank password locally and otherwise sends an action to PurchasePasswordViewModel. Once the view
 * model emits PasswordConfirmed, it returns the asset id as a fragment result and closes. Failure
 * events from the view model go to the base class handler.
 */
package com.ixdezo.tv.ui.profile.subscription

import actions.ViewModelAction
import analytics.AnalyticsScreen
import analytics.ScreenType
import android.os.Bundle
import androidx.compose.ui.focus.FocusDirection
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import base.BaseViewModelFragment
import extensions.observe
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.event.SubscriptionEvent
import ui.BindingCleaner
import ui.FocusController

class PurchasePasswordFragment : BaseViewModelFragment<PurchasePasswordViewModel>() {

    override val viewModel: PurchasePasswordViewModel by viewModels()

    lateinit var assetId: String

    override val analyticsScreen: AnalyticsScreen =
        AnalyticsScreen(ScreenType.DIALOG, PurchasePasswordFragment::class.simpleName)

    override fun getDescription(): String = getString(R.string.parental_controll_description_text)

    override fun getTitle(): String = getString(R.string.parental_controll_title_text)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle and a missing key both give an empty id, so assetId is set before
        // onConfirm can read it.
        assetId = arguments?.getString("vod_id", "") ?: ""
    }

    override fun onConfirm(localFocusManager: FocusController) {
        // Blank input never reaches the view model: focus moves up toward the input and an
        // empty-field error is shown instead.
        if (password.isBlank()) {
            with(localFocusManager as androidx.compose.ui.focus.FocusManager) {
                moveFocus(FocusDirection.Up)
            }
            viewModel.inputError.setValue(getString(R.string.validator_error_empty))
            return
        }

        viewModel.execute(ViewModelAction(viewModel, assetId, password, 25))
    }

    /**
     * Close and back put different flags in the result, so the caller can tell which button ended
     * the dialog.
     */
    override fun getOnCloseClick(): () -> Unit = { finishWithResult(bundleOf(BUNDLE_ARG_ON_CLOSE_BTN_CLICK to true)) }

    override fun getOnBackClick(): () -> Unit = { finishWithResult(bundleOf(BUNDLE_ARG_ON_BACK_BTN_CLICK to true)) }

    override fun initLiveData() {
        observe(viewModel.subscriptionEvents, ::observerSubscriptionEvent)
        observe(viewModel.failureEvent, ::handleFailure)
    }

    private fun observerSubscriptionEvent(event: SubscriptionEvent) {
        when (event) {
            is SubscriptionEvent.PasswordConfirmed -> {
                // The vod_id that came in goes back out under "password_confirmed", so the caller
                // knows which asset the confirmed password belongs to.
                fragmentResult = Pair("password_confirmed", bundleOf("vod_id" to assetId))
                dismiss()
            }

            else -> Unit
        }
    }

    override fun clearBinding() = BindingCleaner.clear(binding)
}
