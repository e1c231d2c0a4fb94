/*
 * Runs one QR code screen action chosen by index: 0 goes back, 1 clears home content through the
 * fragment's router, and any other value reloads the code.
 */
package app.tv.qrcode

import com.selletix.presentation.tv.packages.core.subscription.qr_code.fragment.AbstractQRCodeFragment
import navigation.clearHomeContent

class QRCodeAction(
    private val fragment: AbstractQRCodeFragment,
    private val actionIndex: Int
) : Function0<Any?> {

    override fun invoke() {
        when (actionIndex) {
            0 -> fragment.onBackPressed()
            1 -> clearHomeContent(fragment.homeRouter)
            else -> fragment.viewModel.loadQrCode()
        }
    }
}
