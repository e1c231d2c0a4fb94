package views

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

/** The direct children of this view; none when it is not a ViewGroup. */
fun View?.children(): Sequence<View> = (this as? ViewGroup)?.children ?: emptySequence()
