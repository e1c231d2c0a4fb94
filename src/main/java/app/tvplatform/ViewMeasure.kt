package app.tvplatform

import android.view.View

/** True once layout has given this view a non-zero size. */
fun View.isMeasured(): Boolean = width > 0 && height > 0
