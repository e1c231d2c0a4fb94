package app.dispatch9

import android.os.Bundle
import com.ixdezo.tv.ui.child_profile.ProfilePasswordFragment

/** Actions of [ProfilePasswordFragment]; [caseIndex] selects which one runs. */
class PasswordFragmentAction(
    private val fragment: ProfilePasswordFragment,
    private val caseIndex: Int
) : () -> Unit {

    override fun invoke() {
        when (caseIndex) {
            0 -> {
                // Sends the back-button result before closing, so whoever listens gets it even
                // though the screen goes away.
                fragment.setPendingResult("BACK_BUTTON_ACTION", Bundle())
                fragment.dismiss()
            }
        }
    }
}
