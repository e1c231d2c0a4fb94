package qr

import android.os.Bundle
import com.selletix.presentation.tv.packages.core.subscription.payment.PurchaseFlowFragment
import on.QrCodeCallback
import qrcode.QrCodeDialogCreator

/**
 * The purchase steps' dependencies: the QR dialog factory, and the [presenter] the result and
 * failure screens report their action to, which hands it to the purchase flow fragment.
 */
class QrCodeRouteFactory(
    val fragment: PurchaseFlowFragment,
    val qrCodeDialogFactory: QrCodeDialogCreator,
) {
    val presenter: QrCodeCallback = object : QrCodeCallback {
        override fun onAction(action: String, data: Bundle) {
            fragment.onDialogResult(action, data)
        }
    }
}
