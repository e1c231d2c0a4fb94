package app.ui.modifier

import androidx.compose.ui.Modifier

/** The empty modifier that modifier chains start from. */
class ModifierCompanion private constructor() {
    companion object {
        @JvmField
        val INSTANCE: Modifier = Modifier

        @JvmField
        val Default: Modifier = Modifier

        @JvmField
        val instance: Modifier = Modifier
    }
}
