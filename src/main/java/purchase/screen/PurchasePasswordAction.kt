package purchase.screen

import android.os.Bundle
import com.selletix.presentation.tv.packages.core.subscription.purchase.PurchasePasswordFragment
import media.util.MediaUtils
import app.ui.qrcode.QrCodeDialogFragment
import tv.oneplusone.qr_code.models.QRCodeScreenType

/**
 * Actions of the purchase password dialog; [refId] 0 cancels the dialog,
 * any other value opens the password recovery QR code dialog.
 */
class PurchasePasswordAction(
    private val fragment: PurchasePasswordFragment,
    private val refId: Int
) : Function0<Unit> {
    override fun invoke() {
        when (refId) {
            0 -> {
                val bundle = Bundle()
                // The result is set before dismissing so listeners receive the cancel even as the
                // dialog closes.
                fragment.setPendingResult("password_cancelled", bundle)
                fragment.dismiss()
            }
            else -> {
                val dialog = MediaUtils.createQrDialog(
                    QRCodeScreenType.RecoverPassword, null
                )
                // Shown through the activity's fragment manager, so the QR dialog is not a child
                // of this fragment.
                dialog.showDialog(fragment.requireActivity().supportFragmentManager)
            }
        }
    }
}
