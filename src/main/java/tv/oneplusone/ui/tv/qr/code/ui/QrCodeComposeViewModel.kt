/*
 * Produces the QR-code screen's state by reading the navigation type from the saved state, getting
 * the text to encode, then rendering it into a bitmap. For a web payment it asks the payment API,
 * through PaymentQrGenerator, for QR content for the product, promotion, campaign and payment
 * method. A top-up uses the link it carries as it is. The state starts as loading, becomes a
 * success for each bitmap the generator emits, and turns into an error with fixed strings on any
 * failure other than cancellation.
 */
package tv.oneplusone.ui.tv.qr.code.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.payment.qr.PaymentQrMethod
import app.payment.qr.PaymentQrRequest
import app.result.ErrorResult
import app.result.QrResult
import app.result.SuccessResult
import com.kyivstar.tv.nonmarket.R
import com.selletix.feature.tv.qrcode.api.PaymentQrGenerator
import com.selletix.feature.tv.qrcode.api.QRGenerator
import com.selletix.feature.tv.qrcode.api.QrPaymentApi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import qrresult.LoadingResult
import resources.ResourcesProvider
import tv.oneplusone.qr_code.config.QrCodeConfig
import tv.oneplusone.qr_code.models.QrCodeNavigationType

/**
 * The QR-code screen's content: for a web payment the payment server's QR content for the product
 * and method, for a top-up the top-up link, rendered as a QR bitmap. [state] starts loading and
 * ends as a success with the bitmap or as an error.
 */
class QrCodeComposeViewModel(
    savedStateHandle: SavedStateHandle,
    private val qrPaymentApi: QrPaymentApi,
    private val qrGenerator: QRGenerator,
    private val resourcesProvider: ResourcesProvider,
    private val qrCodeConfig: QrCodeConfig,
) : ViewModel() {

    /**
     * Public and mutable; the screen reads it, and within this class only load writes it.
     */
    val state = MutableStateFlow<QrResult>(LoadingResult)

    init {
        val navigationType = savedStateHandle.get<QrCodeNavigationType>("arg_qr_navigation_type")
        // Without the argument no load starts, so the state stays loading.
        if (navigationType != null) {
            load(navigationType)
        }
    }

    private fun load(navigationType: QrCodeNavigationType) {
        // One size serves as the requested width and height and as the bitmap size, so the code is
        // square.
        val size = qrCodeConfig.qrCodeSize
        // Runs in viewModelScope, so the request and the rendering are cancelled when the view
        // model is cleared.
        viewModelScope.launch {
            try {
                val content = when (navigationType) {
                    is QrCodeNavigationType.WebPayment -> with(navigationType.data) {
                        PaymentQrGenerator(qrPaymentApi).generateQrCode(
                            PaymentQrRequest(
                                productId = productId,
                                promotionId = promotionId,
                                campaignId = campaignId,
                                qrCodeUrl = resourcesProvider.getString(R.string.api_ixdezo_qrUrl),
                                qrCodeWidth = size,
                                qrCodeHeight = size
                            ),
                            PaymentQrMethod(paymentMethodName, paymentMethodSystem)
                        ).qrCodeContent
                    }

                    is QrCodeNavigationType.NotEnoughMoney -> navigationType.link
                }
                // Rendering runs on Dispatchers.Default; every emitted bitmap replaces the state,
                // so the last one shown is the last one emitted.
                qrGenerator.generateBitmap(content, size)
                    .flowOn(Dispatchers.Default)
                    .collect { bitmap -> state.value = SuccessResult(bitmap) }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine ends rather than being reported as an
                // error.
                throw e
            } catch (e: Throwable) {
                // Any other failure, from the payment request or from rendering, shows the same
                // common title and payment QR server description.
                state.value = ErrorResult(
                    title = resourcesProvider.getString(R.string.error_common_title),
                    description = resourcesProvider.getString(R.string.error_payment_qr_server_desc)
                )
            }
        }
    }
}
