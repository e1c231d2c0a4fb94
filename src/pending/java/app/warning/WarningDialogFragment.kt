package app.warning

import android.app.Activity
import android.os.Bundle
import androidx.leanback.app.i_2
import androidx.leanback.widget.d0_2
import app.handler.WarningGuidance
import com.kyivstar.tv.nonmarket.R

/**
 * Shows a warning title and description read from the host activity's intent, with one OK action.
 */
class WarningDialogFragment : i_2() {

    var warningTitle = ""
    var warningDescription = ""

    override fun H1(): WarningGuidance {
        return WarningGuidance(warningTitle, warningDescription, null)
    }

    override fun F1(actions: ArrayList<d0_2>) {
        val title = K0(R.string.dialog_base_button_positive_ok)
        // Single confirmation action
        val action = d0_2()
        // This id is overwritten with 0 two lines below, so the action's id is always 0.
        action.a = -1L
        ArrayList<Any>()
        action.a = 0L
        action.b = title
        action.e = null
        action.c = null
        action.f = null
        action.g = 524289
        action.h = 524289
        action.i = 1
        action.j = 1
        action.d = 112
        actions += action
    }

    /**
     * Every action cancels and closes the host activity, so the caller always receives
     * RESULT_CANCELED.
     */
    override fun J1(action: d0_2) {
        E0()?.run {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    override fun Y0(savedInstanceState: Bundle?) {
        super.Y0(savedInstanceState)
        // Missing extras or a missing activity leave the title and description empty rather than
        // null.
        warningTitle = E0()?.intent?.getStringExtra("warning_title") ?: ""
        warningDescription = E0()?.intent?.getStringExtra("warning_description") ?: ""
    }
}
