package util

/** The value as the only element of a list (a playable file as the one file of a playable info). */
fun <T> T.wrapInList(): List<T> = listOf(this)
