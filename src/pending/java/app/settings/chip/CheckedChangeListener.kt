package app.settings.chip

// Piece: import only kind 0 uses, constructed by no line of the tree; waits in src/pending/java.
/*
 import com.google.android.material.chip.Chip
*/
// Piece: forwarding to the chip's own listener (kind 0), constructed by no line of the tree; waits in src/pending/java.
/*
            0 -> {
                // Forwards the event to the listener currently set on the chip; nothing happens
                // when it is null.
                val listener = (target as Chip).onCheckedChangeListener
                listener?.onCheckedChanged(buttonView, isChecked)
            }
*/
