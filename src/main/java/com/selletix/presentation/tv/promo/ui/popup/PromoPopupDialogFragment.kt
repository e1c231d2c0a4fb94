/*
 * Hosts the promo popup: it reads the popup type from its arguments and renders PromoPopupScreen
 * in a ComposeView backed by a fragment-scoped PromoOrderViewModel. Four callables are wired into
 * the screen, two bound to the view model (close, pending action) and two bound to this fragment
 * (primary order action, full description). When the view model publishes a payment result, the
 * fragment shows a thank-you dialog and listens to it as its PopupHost. A "result_start_watch"
 * reply from that dialog becomes a StartWatching route posted to popupQueue. Navigation intents
 * from the view model are collected once the view exists.
 */
package com.selletix.presentation.tv.promo.ui.popup

import app.home.background.ContentMarker
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.selletix.presentation.sharing.promo.api.model.PromoPopupType
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import com.selletix.presentation.tv.core.api.navigation.collectNavIntents
import com.selletix.presentation.tv.packages.api.model.field.ThankYouPageUi
import com.selletix.presentation.tv.payment.api.model.SuccessPaymentData
import com.selletix.presentation.tv.promo.ui.popup.common.PromoOrderViewModel
import javax.inject.Inject
import app.flow2.StartWatching
import on.PaymentStateUi
import dialogresult.DialogResultListener as PopupHost
import ui.tv.fragment.BaseTvFragment
import app.webintent.ConfigHolder
import app.promo.thankyou.PromoThankYouMapper
import app.promo.PromoThankYouDialog

/**
 * Contains the whole flow of the order payment that helps to allow user to buy promotional subscription/add-on
 */
internal class PromoPopupDialogFragment : BaseTvFragment(), PopupHost, ContentMarker {

    /**
     * Converts a payment result into the thank-you dialog's data in onViewCreated.
     */
    @Inject
    internal lateinit var promoThankYouPageDataManager: PromoThankYouMapper

    /**
     * Used by PromoPopupFullDescriptionAction to launch the full-description web screen.
     */
    @Inject
    internal lateinit var startActivityProvider: ConfigHolder

    private val promoOrderViewModel by viewModels<PromoOrderViewModel>()

    /**
     * Kept so onDestroyView can detach this fragment as the dialog's result listener.
     */
    private var thankYouDialogFragment: PromoThankYouDialog? = null

    /**
     * Computed only once, on the first getAnalyticModel call, and then kept. For example, if a
     * POSTPAID popup is first asked before any payment result exists, it reports POST_BILLING even
     * after a result arrives.
     */
    private val analyticDialogModel = lazy {
        when (getPopupType()) {
            PromoPopupType.CONNECT ->
                if (getViewModel().fromUnavailableProduct) AnalyticDialogModel.BELONG_TO_CARRIER
                else AnalyticDialogModel.PAYMENT
            // A SuccessPaymentData result gives PRE_BILLING; any other value, including null,
            // gives POST_BILLING.
            PromoPopupType.POSTPAID ->
                when (getViewModel().paymentResult.value) {
                    is SuccessPaymentData -> AnalyticDialogModel.PRE_BILLING
                    else -> AnalyticDialogModel.POST_BILLING
                }

            PromoPopupType.STB_PURCHASE,
            PromoPopupType.STB_PURCHASE_IRIS,
            PromoPopupType.SUPER_POWER_PLUS_BUNDLE -> AnalyticDialogModel.BUNDLE

            PromoPopupType.POSTPAID_FOR_NON_PAYING_USER -> AnalyticDialogModel.PRE_BILLING
            PromoPopupType.ROAMER_POSTPAID -> AnalyticDialogModel.ROAMING
            // Reached when the "popup_type" argument is absent or not a PromoPopupType.
            null -> AnalyticDialogModel.NONE
            // The other popup types are not shown by this fragment and report no dialog model.
            else -> AnalyticDialogModel.NONE
        }
    }

    @Suppress("DEPRECATION")
    fun getPopupType(): PromoPopupType? {
        // On API 33 and above, the typed getSerializable overload is used; older versions use the
        // deprecated untyped call. In both cases, as? turns a missing or mismatched value into
        // null.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("popup_type", PromoPopupType::class.java) as? PromoPopupType
        } else {
            arguments?.getSerializable("popup_type") as? PromoPopupType
        }
    }

    /**
     * Only "result_start_watch" is acted on; every other action, and the data bundle, are ignored.
     */
    override fun onDialogResult(action: String, data: Bundle) {
        val viewModel = getViewModel()
        when (action) {
            "result_start_watch" -> {
                val paymentResult = viewModel.paymentResult.value
                // With no payment result, pressing start watching does nothing.
                if (paymentResult != null) {
                    // shouldNotify is true only for SUPER_POWER_PLUS_BUNDLE, as judged by the view
                    // model's own popupType rather than the fragment's argument. The route is not
                    // added to the back stack.
                    val state = PaymentStateUi(route = StartWatching(
                        orderId = paymentResult.orderId.orEmpty(),
                        needCheckOrderStatus = paymentResult.needCheckOrderStatus,
                        isStartWatchingClicked = true,
                        shouldNotify = viewModel.popupType == PromoPopupType.SUPER_POWER_PLUS_BUNDLE
                    ), addToBackStack = false)
                    viewModel.popupQueue.post(state)
                }
            }

            else -> {}
        }
    }

    override fun getAnalyticModel(): AnalyticDialogModel = analyticDialogModel.value

    fun getViewModel() = promoOrderViewModel

    /**
     * The base class's return value is discarded; the returned view is always the new ComposeView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                PromoPopupScreen(
                    getViewModel(),
                    PromoPopupCloseAction(getViewModel()),
                    PromoPopupPrimaryAction(this@PromoPopupDialogFragment),
                    PromoPopupFullDescriptionAction(this@PromoPopupDialogFragment),
                    PendingActionUpdater(getViewModel())
                )
            }
        }
    }

    override fun onDestroyView() {
        // Detaches the listener so a thank-you dialog that outlives this view stops reporting
        // results to this fragment.
        thankYouDialogFragment?.resultListener = null
        thankYouDialogFragment = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An observer for successful payment results
        getViewModel().paymentResult.observe(viewLifecycleOwner, Observer {
            // Null orderId, title, description and textUnderButton fall back to empty strings, and
            // the fourth field is always empty.
            val promoThankYouPageData = promoThankYouPageDataManager.toPromoThankYouPageData(
                it.orderId.orEmpty(),
                ThankYouPageUi(it.title.orEmpty(), it.description.orEmpty(), it.textUnderButton.orEmpty(), "")
            )
            thankYouDialogFragment = PromoThankYouDialog.getInstance(promoThankYouPageData)
                .also { dialog ->
                    dialog.resultListener = this
                    // Shown on the child fragment manager, so the dialog belongs to this fragment.
                    dialog.showDialog(childFragmentManager)
                }
        })

        collectNavIntents(getViewModel())
    }
}
