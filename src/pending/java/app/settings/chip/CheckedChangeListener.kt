package app.settings.chip

import android.widget.CompoundButton
// Piece: import only kind 0 uses, constructed by no line of the tree; waits in src/pending/java.
/*
 import com.google.android.material.chip.Chip
*/
import com.ixdezo.tv.ui.settings.devsettings.DevSettingsFragment

class CheckedChangeListener(private val target: Any, private val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
// Piece: forwarding to the chip's own listener (kind 0), constructed by no line of the tree; waits in src/pending/java.
/*
            0 -> {
                // Forwards the event to the listener currently set on the chip; nothing happens
                // when it is null.
                val listener = (target as Chip).onCheckedChangeListener
                listener?.onCheckedChanged(buttonView, isChecked)
            }
*/
            else -> {
                val fragment = target as DevSettingsFragment
                // Any checked change, on or off, signals the view model that settings changed.
                fragment.viewModel.settingsChanged.trigger()
            }
        }
    }
}
