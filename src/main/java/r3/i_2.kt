// Stands in for Compose ui-unit's InlineClassHelperKt under its minified name (b throwIllegalArgumentException).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package r3

import androidx.compose.ui.unit.throwIllegalArgumentException

object i_2 {
    @JvmStatic
    fun b(message: String) = throwIllegalArgumentException(message)
}
