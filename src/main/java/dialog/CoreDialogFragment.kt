package dialog

import androidx.fragment.app.DialogFragment
import base.BaseActivity

/** A DialogFragment shown over a BaseActivity, with a hook that runs before its dialog is built. */
abstract class CoreDialogFragment : DialogFragment() {

    /** Runs at the start of onCreateDialog, before the window exists; does nothing by default. */
    open fun onPrepareDialog() {
    }

    /** The hosting activity; throws when the fragment is not attached to a BaseActivity. */
    fun requireBaseActivity(): BaseActivity = requireActivity() as BaseActivity
}
