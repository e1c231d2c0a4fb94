// Stands in for the missing string helper object; members as its callers use them.
package app.dispatch2

object StringSearch {
    @JvmStatic
    fun endsWith(text: String, suffix: String, ignoreCase: Boolean): Boolean = text.endsWith(suffix, ignoreCase)

    @JvmStatic
    fun toIntOrNull(text: String): Int? = text.toIntOrNull()

    @JvmStatic
    fun startsWith(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)

    @JvmStatic
    fun replaceChars(text: String, oldChar: Char, newChar: Char): String = text.replace(oldChar, newChar)
}
