// Stands in for Kotlin's isNullOrBlank under the name the row binders import (a compiled string extension).
@file:JvmName("BlankText")
package app.dispatch2

/** True when the text is null, empty or only whitespace. */
fun CharSequence?.isBlankText(): Boolean = this.isNullOrBlank()
