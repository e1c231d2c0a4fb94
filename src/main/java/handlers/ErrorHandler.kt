package handlers

import timber.log.Timber

/**
 * The error consumer of an Rx subscription whose failures are only logged; kind names the
 * subscription (26: the connection state watch of the settings screen's connection model).
 */
class ErrorHandler(val kind: Int) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
    }
}
