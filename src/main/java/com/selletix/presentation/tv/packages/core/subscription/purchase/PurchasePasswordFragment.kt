/*
 * A password dialog for an asset that reports back to its caller through pending results. onCreate
 * reads the asset id from the "vod_id" argument, and initLiveData observes the view model's
 * subscription and failure streams. onAction checks the entered text, then waits for a connection
 * before dispatching the view model, asset id and password. A PasswordConfirmed event returns
 * "password_confirmed" with the same "vod_id", and the back action returns "password_cancelled".
 * Both close the dialog.
 */
package com.selletix.presentation.tv.packages.core.subscription.purchase

import androidx.compose.ui.focus.FocusManager as i_2
import androidx.compose.ui.focus.FocusRequester
import android.os.Bundle
import androidx.compose.ui.focus.FocusDirection
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogType
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.event.SubscriptionEvent
import extensions.observe as observeOnLifecycle
import purchase.screen.PurchasePasswordAction
import purchase.screen.ViewModelHiltFragment
import app.subscription.payment.BaseSubscriptionViewModel
import app.dispatch4.DispatchingLambda

class PurchasePasswordFragment : ViewModelHiltFragment<PurchasePasswordViewModel>() {
    /**
     * createViewModel hands this same instance to the base class, so the base class and this
     * fragment work on one view model.
     */
    private val viewModelLazy by viewModels<PurchasePasswordViewModel>()
    private val analyticDialogModel = AnalyticDialogModel(
        AnalyticDialogType.PurchaseDialog,
        PurchasePasswordFragment::class.simpleName
    )

    /**
     * It is set in onCreate, and a read before then throws UninitializedPropertyAccessException.
     */
    lateinit var assetId: String

    override fun getTitle(): String
        = getString(R.string.parental_controll_description_text)
    override fun getSubtitle(): String
        = getString(R.string.parental_controll_title_text)

    /* -------------------------------------------------------- */
    /*                   :: NAVIGATION ::                       */
    /* -------------------------------------------------------- */

    override val negativeAction: () -> Unit
        get() = PurchasePasswordAction(this, 1)
    /**
     * A back press goes through cancel, so the caller always gets a result, never a silent close.
     */
    override val backAction: () -> Unit
        get() = ::cancel

    /** The caller gets "password_cancelled" as the dialog closes. */
    private fun cancel() {
        // The empty Bundle carries no asset id, unlike the confirmed result.
        setPendingResult("password_cancelled", Bundle())
        dismiss()
    }

    /* -------------------------------------------------------- */
    /*              :: FRAGMENT ARGUMENTS ::                    */
    /* -------------------------------------------------------- */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments and a missing key both give "", so after onCreate assetId always holds
        // a value, possibly empty.
        assetId = arguments?.getString("vod_id", "") ?: ""
    }

    /* -------------------------------------------------------- */
    /*                 :: INITIALIZATION ::                     */
    /* -------------------------------------------------------- */

    override fun createViewModel(): BaseSubscriptionViewModel = viewModelLazy

    override fun initLiveData() {
        observeOnLifecycle(viewModelLazy.subscriptionEvents, ::observerSubscriptionEvent)
        observeOnLifecycle(viewModelLazy.failureEvent, ::showFailure)
    }

    private fun observerSubscriptionEvent(event: SubscriptionEvent) {
        // Every other event type is ignored. The result carries back the id read in onCreate under
        // the same "vod_id" key.
        if (event is SubscriptionEvent.PasswordConfirmed) {
            setPendingResult("password_confirmed", bundleOf("vod_id" to assetId))
            dismiss()
        }
    }

    override fun getAnalyticDialog(): AnalyticDialogModel = analyticDialogModel

    override fun resetFocus() {
        secondaryFocusRequester.requestFocus()
    }

    /* -------------------------------------------------------- */
    /*                  :: VIEW INTENTS ::                      */
    /* -------------------------------------------------------- */

    override fun onAction(localFocusManager: i_2) {
        // isBlank counts whitespace as empty: for "  ", focus moves up and the empty-field error
        // is shown, and nothing is dispatched.
        if (enteredText.isBlank()) {
            localFocusManager.moveFocus(FocusDirection.Up)
            // LiveData.setValue must be called on the main thread, which holds inside this UI
            // callback.
            viewModelLazy.titleLiveData.setValue(getString(R.string.validator_error_empty))
        } else {
            // The values are captured now, not when the connection becomes available
            val viewModel = viewModelLazy
            val currentAssetId = assetId
            val password = enteredText
            viewModel.runWhenConnected {
                // The dispatch targets the same view model whose subscriptionEvents this fragment
                // observes.
                DispatchingLambda(viewModel, currentAssetId, password, 27).invoke()
            }
        }
    }

}
