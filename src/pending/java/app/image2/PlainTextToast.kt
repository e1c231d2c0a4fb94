package app.image2

import android.content.Context
import android.widget.Toast

/**
 * Shows [text] in a short toast, keeping at most one visible: the toast shown last through
 * [PlainToast] is cancelled first, as the other plain toasts do.
 */
fun Context.plainToast(text: String) {
    PlainToast.currentToast?.cancel()
    val toast = Toast.makeText(applicationContext, text, Toast.LENGTH_SHORT)
    PlainToast.currentToast = toast
    toast.show()
}
