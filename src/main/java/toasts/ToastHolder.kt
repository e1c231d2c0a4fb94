package toasts

import android.widget.Toast

/** The toast shown last, so a new one can cancel it instead of queueing behind it. */
object ToastHolder {
    var current: Toast? = null
}
