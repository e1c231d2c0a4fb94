package ui

import androidx.compose.ui.Modifier

/** The empty modifier that modifier chains start from. */
class EmptyModifier private constructor() {
    companion object {
        @JvmField
        val INSTANCE: Modifier = Modifier
    }
}
