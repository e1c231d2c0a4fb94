package app.storage2

import la.s_2

/**
 * The tag string is resolved once, when the object is first accessed.
 */
object StorageNotLowLogTag {
    val TAG: String = s_2.g("StorageNotLowTracker")
}
