package app.ui.compose4

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue

/** The selected index of a focusable row, kept as Compose state so readers recompose when it changes. */
class FocusSelectionHolder(initialIndex: Int = 0) {
    var index by mutableIntStateOf(initialIndex)

    fun selectIndex(index: Int) {
        this.index = index
    }
}
