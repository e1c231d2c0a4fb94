package lifecycle

import app.logging.Logger2

/** Logs a fragment's lifecycle callbacks, tagged with the fragment's class name. */
class FragmentLifecycleLogger(private val logger: Logger2) {

    fun logEvent(fragmentClass: Class<*>, event: String) {
        logger.tag(fragmentClass.simpleName).debug(event)
    }
}
