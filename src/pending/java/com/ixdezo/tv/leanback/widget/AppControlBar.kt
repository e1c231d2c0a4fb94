package com.ixdezo.tv.leanback.widget

import android.content.Context
import android.util.AttributeSet

import androidx.leanback.widget.ControlBar

/**
 * The public two-argument constructor lets layouts inflate this bar by its class name.
 */
class AppControlBar(context: Context, attributeSet: AttributeSet?) : ControlBar(context, attributeSet) {
    init {
        // Initial values of the inherited bar state
        B = -1
        C = true
    }
}
