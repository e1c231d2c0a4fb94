package com.ixdezo.tv.ui.filters.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox as BaseCheckBox
import com.kyivstar.tv.nonmarket.R

/**
 * Check box that ignores toggle requests; its state changes only through setChecked.
 */
class UntoggleableCheckBox(
    context: Context,
    attrs: AttributeSet?,
) : BaseCheckBox(context, attrs, R.attr.checkboxStyle) {

    /**
     * Clicks call toggle, so a user tap never flips the box; only setChecked changes it.
     */
    override fun toggle() = Unit
}
