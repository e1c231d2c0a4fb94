// The project's one-item list shortcut, written from its caller (PlayableInfoResponseMapper).
package extensions

/** A one-item list holding this value. */
fun <T> T.single(): List<T> = listOf(this)
