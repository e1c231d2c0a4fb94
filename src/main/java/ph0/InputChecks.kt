package ph0

/** True when nothing was entered. */
fun String.isEmptyInput(): Boolean = isEmpty()
