/*
 * Base for items that print as their name and leave computing a Long value to subclasses.
 */
package app.resource.named

import okhttp3.internal.concurrent.TaskQueue as ContentAreaClickHandler

abstract class NamedItem(val name: String) {
    var owner: ContentAreaClickHandler? = null
    val enabled: Boolean = true
    /**
     * Starts at -1 until something assigns a real time.
     */
    var lastUpdateTime: Long = -1

    abstract fun computeValue(): Long

    override fun toString(): String {
        return name
    }
}
