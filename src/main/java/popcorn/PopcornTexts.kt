/*
 * Wraps a plain string, or a string resource id passed as its number, in a PopcornText.
 */
package popcorn

import androidx.annotation.StringRes
import tv.oneplusone.core.common.resources.PopcornText

fun String.toPopcornText(): PopcornText = PopcornText(this)

fun @receiver:StringRes Int.toPopcornText(): PopcornText = PopcornText(number = this)
