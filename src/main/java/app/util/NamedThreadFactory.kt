package app.util

import java.util.concurrent.ThreadFactory

/**
 * Thread factory of the background loaders (EmojiCompat's metadata loader): every thread it makes
 * carries the given name and priority, e.g. ("EmojiCompatInitializer", Thread.MIN_PRIORITY).
 */
class NamedThreadFactory(private val name: String, private val priority: Int) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread =
        Thread(runnable, name).also { it.priority = priority }
}
