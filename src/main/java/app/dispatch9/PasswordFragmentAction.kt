/*
 * Runs one of two fragment actions chosen by caseIndex: case 0 closes the password dialog, and
 * every other index opens a password-recovery QR dialog.
 */
package app.dispatch9

import android.os.Bundle
import com.ixdezo.tv.ui.child_profile.ProfilePasswordFragment
import media.util.MediaUtils
import tv.oneplusone.qr_code.models.QRCodeScreenType

/** Actions of [ProfilePasswordFragment]; [caseIndex] selects which one runs. */
class PasswordFragmentAction(
    private val fragment: ProfilePasswordFragment,
    private val caseIndex: Int
) : () -> Unit {

    override fun invoke() {
        when (caseIndex) {
            0 -> {
                // The BACK_BUTTON_ACTION result, with an empty Bundle, is set before dismiss is
                // called.
                fragment.setPendingResult("BACK_BUTTON_ACTION", Bundle())
                fragment.dismiss()
            }
            else -> {
                // requireActivity throws if the fragment is not attached to an activity.
                MediaUtils
                    .createQrDialog(QRCodeScreenType.RecoverPassword, null)
                    .showDialog(fragment.requireActivity().supportFragmentManager)
            }
        }
    }
}
