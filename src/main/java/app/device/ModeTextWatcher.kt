/*
 * Text watcher whose three callbacks each branch on mode. No branch edits the text or keeps any
 * state. Only afterTextChanged with a mode other than 0 reads the text at all.
 */
package app.device

import android.text.Editable
import android.text.TextWatcher

class ModeTextWatcher(val mode: Int) : TextWatcher {

    override fun beforeTextChanged(
        charSequence: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        when (mode) {
            0 -> {
            }
            else -> {
            }
        }
    }

    override fun onTextChanged(
        charSequence: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        when (mode) {
            0 -> {
            }
            else -> {
            }
        }
    }

    override fun afterTextChanged(editable: Editable) {
        when (mode) {
            0 -> {
            }
            else -> {
                // The text is read into a string, and the Editable itself is left unchanged.
                editable.toString()
            }
        }
    }
}
