package app.singleton

/**
 * Holds a single String value.
 */
class StringHolder(
    val value: String,
) : SingletonBase()
