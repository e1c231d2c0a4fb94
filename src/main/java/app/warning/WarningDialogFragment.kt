/*
 * Shows a leanback guided-step warning with one OK action, using a title and description read from
 * the hosting activity's intent. onCreate fills both fields before the guidance is built for the
 * view. Clicking the action finishes the activity.
 */
package app.warning

import android.app.Activity
import android.os.Bundle
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidanceStylist.Guidance as WarningGuidance
import androidx.leanback.widget.GuidedAction
import com.kyivstar.tv.nonmarket.R

class WarningDialogFragment : GuidedStepSupportFragment() {

    var warningTitle = ""
    var warningDescription = ""

    override fun onCreateGuidance(savedInstanceState: Bundle?): WarningGuidance {
        return WarningGuidance(warningTitle, warningDescription, null, null)
    }

    override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        val title = getString(R.string.dialog_base_button_positive_ok)
        // Single confirmation action
        val action = GuidedAction.Builder(requireContext())
            .id(0L)
            .title(title)
            .build()
        actions += action
    }

    override fun onGuidedActionClicked(action: GuidedAction) {
        activity?.run {
            // Every click reports RESULT_CANCELED, because OK is the only action.
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra or activity leaves an empty string, so the guidance never gets null.
        warningTitle = activity?.intent?.getStringExtra("warning_title") ?: ""
        warningDescription = activity?.intent?.getStringExtra("warning_description") ?: ""
    }
}
