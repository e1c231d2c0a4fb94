// Stands in for TextRange under its minified name; b compares two ranges.
package e3

import androidx.compose.ui.text.TextRange

typealias l0_2 = TextRange

fun TextRange.Companion.b(first: TextRange, second: TextRange): Boolean = first == second
