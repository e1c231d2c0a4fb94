package app.logging6

import timber.log.Timber

/**
 * Logs a message at the given level, applying the tag first when one is given.
 */
object TaggedLog {

    @JvmStatic
    fun logWithTag(level: Int, tag: String, message: String?) {
        // An empty tag skips tag(), so the message is logged without a tag.
        tag.length.takeIf { it > 0 }?.let {
            Timber.Forest.run {
                tag(tag)
                log(level, message)
            }
        } ?: Timber.log(level, message)
    }
}
