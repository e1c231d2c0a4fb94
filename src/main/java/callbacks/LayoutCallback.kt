package callbacks

import android.os.Bundle
import android.view.View
import dialogresult.DialogResultListener

/**
 * The result listener of the side menu a hosted screen opens from one of its layouts: once the
 * menu closes, the layout takes the focus again; [kind] tells which of the screen's callbacks it is.
 */
class LayoutCallback(val layout: View, val kind: Int) : DialogResultListener {
    override fun onDialogResult(action: String, data: Bundle) {
        layout.requestFocus()
    }
}
