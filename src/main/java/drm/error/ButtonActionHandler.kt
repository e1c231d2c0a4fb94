/*
 * Turns a pressed ButtonAction into a fragment result on the parent fragment manager and then
 * dismisses the dialog fragment. The result uses the key "key_dialog_close", and the action is
 * stored as a parcelable under "key_bundle_action".
 */
package drm.error

import android.os.Bundle
import tv.oneplusone.feature.drm.core.ButtonAction

class ButtonActionHandler(
    private val fragment: DrmErrorDialogFragment,
    private val index: Int,
) : (ButtonAction) -> Unit {

    override fun invoke(buttonAction: ButtonAction) {
        when (index) {
            0 -> {
                fragment.parentFragmentManager.setFragmentResult(
                    "key_dialog_close",
                    Bundle().apply {
                        putParcelable("key_bundle_action", buttonAction)
                    },
                )
                // The result is posted before the dialog is dismissed, so the parent's listener
                // receives the action.
                fragment.dismiss()
            }

            else -> {
                fragment.parentFragmentManager.setFragmentResult(
                    "key_dialog_close",
                    Bundle().apply {
                        putParcelable("key_bundle_action", buttonAction)
                    },
                )
                fragment.dismiss()
            }
        }
    }
}
