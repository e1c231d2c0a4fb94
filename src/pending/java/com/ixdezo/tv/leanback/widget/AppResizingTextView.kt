/*
 * Subclass of w1_2 that, when constructed, sets G and H to false and reads A, B, C, E and F from
 * the layout's styled attributes, using each read's default when the attribute is absent.
 */
package com.ixdezo.tv.leanback.widget

import android.content.Context
import android.util.AttributeSet

import androidx.leanback.widget.w1_2

import y5.a_2

class AppResizingTextView(context: Context, attributeSet: AttributeSet?) : w1_2(context, attributeSet, 0) {

    init {
        G = false
        H = false

        // Read the resizing attributes from the layout
        val arr = context.obtainStyledAttributes(attributeSet, a_2.k, 0, 0)
        // The finally block recycles the TypedArray even if one of the reads throws.
        try {
            A = arr.getInt(1, 1)
            B = arr.getDimensionPixelSize(4, -1)
            C = arr.getBoolean(0, false)
            E = arr.getDimensionPixelOffset(3, 0)
            F = arr.getDimensionPixelOffset(2, 0)
        } finally {
            arr.recycle()
        }
    }
}
