/*
 * Shows the logout question as a leanback guided step with confirm and cancel actions. It forwards
 * the choice to the LogoutViewModel shared with LogoutActivity, which turns it into a logout or a
 * cancelled result.
 */
package com.ixdezo.tv.ui.auth.logout

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.leanback.widget.GuidedAction
import androidx.leanback.widget.GuidanceStylist
import app.hilt.logout.LogoutDialogFragmentBase
import com.kyivstar.tv.nonmarket.R

class LogoutDialogFragment : LogoutDialogFragmentBase() {

    /**
     * activityViewModels gives the same instance that LogoutActivity observes.
     */
    private val viewModel: LogoutViewModel by activityViewModels()

    override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance =
        GuidanceStylist.Guidance(
            getString(R.string.dialog_logout_title),
            getString(R.string.dialog_logout_message),
            "", null
        )

    override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        // The ids -4 and -5 are the values onGuidedActionClicked compares against.
        val confirmButton = GuidedAction.Builder(context)
            .id(-4L)
            .title(getString(R.string.dialog_logout_button_positive))
            .build()
        actions.add(confirmButton)
        val cancelButton = GuidedAction.Builder(context)
            .id(-5L)
            .title(getString(R.string.dialog_base_button_negative))
            .build()
        actions.add(cancelButton)
    }

    override fun onGuidedActionClicked(action: GuidedAction) {
        if (-4L == action.id) {
            // Ignore the confirmation while a logout is already running
            if (viewModel.logoutInProgress.value == true) return
            viewModel.logOut(0L)
        } else {
            viewModel.logoutState.setValue(false)
        }
    }
}
