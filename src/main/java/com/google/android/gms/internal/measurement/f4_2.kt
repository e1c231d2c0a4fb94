// Stands in for an R8-merged helper class under its minified name: r puts an info line's text on its TextView.
package com.google.android.gms.internal.measurement

import android.widget.TextView

object f4_2 {
    @JvmStatic
    fun r(view: TextView, text: CharSequence?) {
        view.text = text
    }
}

fun TextView.setBaseInfo(text: CharSequence?) = f4_2.r(this, text)
