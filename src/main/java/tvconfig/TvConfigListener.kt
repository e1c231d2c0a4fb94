package tvconfig

import app.logging5.ElasticSearchReporter
import timber.log.Timber

/**
 * Receives the remote config change reports of FirebaseConfigLogger: the step-by-step lines go to
 * the debug log through [dispatcher], the formatted summary goes to the internal log server
 * through [logger].
 */
class TvConfigListener(private val reporter: ElasticSearchReporter) {

    /** The report targets; callers reach both as listener.dispatcher and listener.logger. */
    val dispatcher: TvConfigListener get() = this
    val logger: TvConfigListener get() = this

    /** The message is built only when it is logged. */
    fun dispatch(message: () -> String) {
        Timber.tag(TAG)
        Timber.d(message())
    }

    fun log(message: String, level: String) = reporter.logEvent(message, level)

    companion object {
        private const val TAG = "TvConfig"
    }
}
