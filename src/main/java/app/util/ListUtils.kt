// Holds the PopcornText factories the code calls through one class, and Kotlin's library-internal throwIndexOverflow (not callable from Kotlin code outside the standard library).
package app.util

import androidx.annotation.StringRes
import tv.oneplusone.core.common.resources.PopcornText

object ListUtils {

    @JvmStatic
    fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")

    /** A literal text. */
    @JvmStatic
    fun textOf(text: String): PopcornText = PopcornText(text)

    /** A text given by a string resource id. */
    @JvmStatic
    fun resourceText(@StringRes id: Int): PopcornText = PopcornText(number = id)
}
