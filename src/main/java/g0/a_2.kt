// Stands in for Compose foundation-layout's InlineClassHelperKt under its minified name (a throwIllegalArgumentException, b throwIllegalStateException).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package g0

import androidx.compose.foundation.layout.internal.throwIllegalArgumentException
import androidx.compose.foundation.layout.internal.throwIllegalStateException

object a_2 {
    @JvmStatic
    fun a(message: String) = throwIllegalArgumentException(message)

    @JvmStatic
    fun b(message: String) = throwIllegalStateException(message)
}
