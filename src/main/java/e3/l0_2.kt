// For TextRange: b compares two ranges; d, e, f, g and h read a packed range (length, max, min, collapsed, toString).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package e3

import androidx.compose.ui.text.TextRange

fun TextRange.Companion.b(first: TextRange, second: TextRange): Boolean = first == second

fun TextRange.Companion.d(range: Long): Int = TextRange(range).length

fun TextRange.Companion.e(range: Long): Int = TextRange(range).max

fun TextRange.Companion.f(range: Long): Int = TextRange(range).min

fun TextRange.Companion.g(range: Long): Boolean = TextRange(range).collapsed

fun TextRange.Companion.h(range: Long): String = TextRange(range).toString()
