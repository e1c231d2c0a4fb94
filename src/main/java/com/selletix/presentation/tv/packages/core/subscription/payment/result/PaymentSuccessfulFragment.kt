/*
 * Shows the screen that follows a successful payment, built from a SuccessPaymentData argument
 * that is read lazily from the fragment arguments on first use. onCreate reports the success to
 * analytics, and onViewCreated dismisses the fragment when the argument is missing. Content,
 * getButtonText and getPromoButtonText all call requireSuccessPaymentData, so they expect the data
 * to be present. Both screen buttons and the first isEnabled call go through
 * viewModel.sendPaymentResult; only the start-playing button passes true.
 */
package com.selletix.presentation.tv.packages.core.subscription.payment.result

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogType
import com.selletix.presentation.tv.core.api.navigation.collectNavIntents
import com.selletix.presentation.tv.payment.api.model.SuccessPaymentData
import app.payment3.PaymentSuccessfulHiltBase
import app.webintent.ConfigHolder
import payment.PaymentState
import analytics2.AnalyticsLogger
import state.check.EnableCheck
import scaffold.ScreenScaffold

class PaymentSuccessfulFragment : PaymentSuccessfulHiltBase(), EnableCheck {

    private val viewModel: PaymentSuccessfulViewModel by viewModels()

    @Inject
    lateinit var promoOrderIdProvider: PaymentState

    @Inject
    lateinit var analyticsTracker: ConfigHolder

    @Inject
    lateinit var fullAnalyticsManager: AnalyticsLogger
    /**
     * Set by the first isEnabled call, so later calls return false and post no second result.
     */
    var dismissHandled = false


    /**
     * Computed on first access, normally in onCreate, with no locking. requireArguments throws if
     * the fragment has no arguments bundle.
     */
    private val successPaymentData: SuccessPaymentData? by lazy(mode = LazyThreadSafetyMode.NONE) {
        getSuccessPaymentData(this)
    }

    /**
     * The first call posts a "not start watching" result and returns true. Every later call
     * returns false and does nothing.
     */
    override fun isEnabled(): Boolean {
        if (dismissHandled) return false
        dismissHandled = true
        viewModel.sendPaymentResult(false)
        return true
    }

    /**
     * Cases are checked in order. A non-blank buttonText from the data wins, so a blank "  " falls
     * through. Next, needCheckOrderStatus gives the close label. Then productId is matched against
     * fixed ids, and start_playing is the default.
     */
    fun getButtonText(): String {
        return requireSuccessPaymentData().buttonText?.takeIf { it.isNotBlank() } ?: when {
            requireSuccessPaymentData().needCheckOrderStatus -> {
                getString(R.string.dialog_button_close)
            }

            // The also block only touches the injected field and leaves the compared value
            // unchanged. A null productId matches no id.
            requireSuccessPaymentData().availableOrder?.productId
                .also { requirePromoOrderIdProvider() } == "61278495e1540ac891dccb4e" -> {
                requireContext().getString(R.string.got_it_super_power)
            }

            requireSuccessPaymentData().availableOrder?.productId
                .also { requirePromoOrderIdProvider() } == "68428e5bfe14caaa4cefafb1" -> {
                requireContext().getString(R.string.got_it_super_power)
            }
            requireSuccessPaymentData().availableOrder?.productId
                .also { requirePromoOrderIdProvider() } == "673bafd60c54517e1f6f3e04" -> {
                requireContext().getString(R.string.got_it_super_power)
            }
            requireSuccessPaymentData().availableOrder?.productId
                .also { requirePromoOrderIdProvider() } == "5d83916cae54539f12d901ed" -> {
                requireContext().getString(R.string.light_start_thank_you_more_button)
            }
            requireSuccessPaymentData().availableOrder?.productId
                .also { requirePromoOrderIdProvider() } == "64ad4a96e4b07101460517da" -> {
                requireContext().getString(R.string.super_power_plus_thank_you_button)
            }
            else -> {
                getString(R.string.start_playing)
            }
        }
    }

    /**
     * Gives an empty string for every product except one id. That string is passed to the screen
     * as promoButtonText.
     */
    fun getPromoButtonText(): String {
        return when(requireSuccessPaymentData().availableOrder?.productId.also { requirePromoOrderIdProvider() }) {
            "5d83916cae54539f12d901ed" -> requireContext().getString(R.string.got_it_super_power)
            else -> ""
        }
    }

    // Fails with UninitializedPropertyAccessException if the provider was not injected.
    fun requirePromoOrderIdProvider() {
        promoOrderIdProvider
    }

    fun requireSuccessPaymentData(): SuccessPaymentData {
        // Throws IllegalArgumentException with a message naming this class when the argument is
        // absent.
        return requireNotNull(successPaymentData) {
            "success_payment_data argument is required to open " +
                    PaymentSuccessfulFragment::class.simpleName
        }
    }

    companion object {
        @JvmStatic
        fun getSuccessPaymentData(fragment: PaymentSuccessfulFragment): SuccessPaymentData? {
            val arguments = fragment.requireArguments()
            // API 34 and above use the typed getParcelable. Older versions use the untyped call
            // with a safe cast, so a Parcelable of another type becomes null instead of throwing.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                arguments.getParcelable("success_payment_data", SuccessPaymentData::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments.getParcelable<Parcelable>("success_payment_data") as? SuccessPaymentData
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no data, analytics are skipped; onViewCreated then dismisses the fragment.
        if (successPaymentData == null) return
        fullAnalyticsManager.succeedPurchaseAnalyticsManager.onPaymentSuccess(
            requireSuccessPaymentData()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (successPaymentData == null) {
            // Returns before super.onViewCreated and collectNavIntents, so neither runs without
            // data. The AllowingStateLoss variant still dismisses after the state has been saved.
            dismissAllowingStateLoss()
            return
        }
        super.onViewCreated(view, savedInstanceState)
        // Collects the navigation intents the view model exposes, including those posted by
        // sendPaymentResult.
        collectNavIntents(viewModel)
    }

    @Composable
    override fun Content() {
        ScreenScaffold {
            PaymentSuccessfulScreen(
                onDismiss = { viewModel.sendPaymentResult(false) },
                onStartPlaying = { viewModel.sendPaymentResult(true) },
                buttonText = getButtonText(),
                logoUrl = requireSuccessPaymentData().logoUrl,
                title = requireSuccessPaymentData().title,
                description = requireSuccessPaymentData().description,
                promoButtonText = getPromoButtonText(),
                logoMode = when {
                    // A pending order-status check allows a fallback logo; otherwise only the logo
                    // from logoUrl is used.
                    requireSuccessPaymentData().needCheckOrderStatus ->
                        PaymentSuccessfulLogoMode.ApiLogoOrFallback

                    else -> PaymentSuccessfulLogoMode.ApiOnly
                }
            )
        }
    }

    /**
     * Reports this screen to analytics as a purchase dialog named after the class.
     */
    override fun getAnalyticDialog(): AnalyticDialogModel = AnalyticDialogModel(
        AnalyticDialogType.PurchaseDialog,
        PaymentSuccessfulFragment::class.simpleName
    )
}
