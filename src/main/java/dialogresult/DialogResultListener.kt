package dialogresult

import android.os.Bundle

/**
 * Receives what a dialog reports when it closes: the action the user chose and its data.
 */
fun interface DialogResultListener {
    fun onDialogResult(action: String, data: Bundle)
}
