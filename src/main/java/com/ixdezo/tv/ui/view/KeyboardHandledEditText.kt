/*
 * An AppCompat edit text that, on construction, sets an EditorActionListener made from itself and
 * 0 as its editor action listener.
 */
package com.ixdezo.tv.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText as BaseEditText
import tv.widgets.EditorActionListener

class KeyboardHandledEditText(context: Context, attrs: AttributeSet?) : BaseEditText(context, attrs) {

    companion object {
        const val  initialValue = 0
    }

    init {
        setOnEditorActionListener(EditorActionListener(this, 0))
    }
}
