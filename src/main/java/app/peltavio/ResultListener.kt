/*
 * Dialog result listener for the content groups fragment that reacts by kind. It posts a focus
 * runnable on the parent fragment's view, retries or goes back depending on the result action, or
 * focuses the back button.
 */
package app.peltavio

import android.os.Bundle
import android.widget.FrameLayout
import com.selletix.presentation.tv.playback.ui.live.peltavio.PeltaVioFragment
import com.selletix.presentation.tv.playback.ui.live.peltavio.grid.group.PeltaVioContentGroupsFragment
import dialogresult.DialogResultListener as ActionResultListener
import app.focus.ViewFocusRunnable as ViewRunnable

class ResultListener(fragment: PeltaVioContentGroupsFragment, i: Int) : ActionResultListener {
    @JvmField
    val kind: Int = i

    @JvmField
    val fragment: PeltaVioContentGroupsFragment = fragment

    /**
     * Each kind handles a result differently; any kind not listed just focuses the back
     * button.
     */
    override fun onDialogResult(action: String, data: Bundle) {
        when (kind) {
            0 -> {
                val view = (fragment.requireParentFragment() as PeltaVioFragment).view
                // With no parent view nothing is posted; posting runs the runnable later on the UI
                // thread.
                if (view != null) {
                    view.post(ViewRunnable(view, 2))
                }
                return
            }
            1 -> {
                // Actions other than these two strings are ignored.
                if (action == "result_ok") {
                    fragment.viewModel.retry()
                } else if (action == "result_cancel") {
                    fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                }
                return
            }
            else -> {
                fragment.binding.backButtonContainer.flContainer.requestFocus()
                return
            }
        }
    }
}
