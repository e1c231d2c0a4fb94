/*
 * Pairs a key with an optional Long value; the value may be null.
 */
package app.storage3

data class Preference(
    val key: String,
    val value: Long?
)
