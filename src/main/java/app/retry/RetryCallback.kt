package app.retry

import timber.log.Timber

/**
 * The failure callback of a retried operation (retryOperation's onFailure), told apart by kind: it
 * runs once every attempt has come back empty and reports that under its kind. Kind 21 is the
 * auto-play prompt's attempt to focus the first related item.
 */
class RetryCallback(val kind: Int) : () -> Unit {

    override fun invoke() {
        Timber.tag("RetryCallback")
        Timber.i("every attempt failed, kind $kind")
    }
}
