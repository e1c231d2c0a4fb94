package app.logging6

import logging.AppLog

/**
 * Logs a message at the given level, applying the tag first when one is given.
 */
object TaggedLog {

    @JvmStatic
    fun logWithTag(level: Int, tag: String, message: String?) {
        // An empty tag skips applyTag, so the message is logged without a tag.
        tag.length.takeIf { it > 0 }?.let {
            AppLog.logger.run {
                applyTag(tag)
                log(level, message)
            }
        } ?: AppLog.logger.log(level, message)
    }
}
