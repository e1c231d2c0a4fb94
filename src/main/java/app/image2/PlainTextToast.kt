package app.image2

import android.content.Context

/** Shows [text] in the plain styled toast, keeping at most one visible (see [PlainToast]). */
fun Context.plainToast(text: String) = PlainToast.showToast(this, text)
