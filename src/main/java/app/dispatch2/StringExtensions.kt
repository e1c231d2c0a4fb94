// Stands in for the Kotlin string extensions (removePrefix, split) that Java callers reach through one file class.
package app.dispatch2

fun removePrefix(text: String, prefix: CharSequence): String = text.removePrefix(prefix)

// The last argument is the decompiled default-argument mask of Kotlin's split; the delimiters match case-sensitively.
fun split(text: CharSequence, delimiters: Array<String>, limit: Int, defaultsMask: Int): List<String> =
    text.split(*delimiters, limit = limit)

fun isEmptyString(text: CharSequence): Boolean = text.isEmpty()
