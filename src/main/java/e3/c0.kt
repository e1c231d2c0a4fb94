// Stands in for Compose's TextRangeKt under its minified name; b builds a range and gives it in its packed form.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package e3

import androidx.compose.ui.text.TextRange

object c0 {
    @JvmStatic
    fun b(start: Int, end: Int): Long = TextRange(start, end).packedValue
}
