/*
 * Receives the result of one log post, traces success or failure through the reporter's logger,
 * and disposes itself afterwards. The upstream Disposable is held in an AtomicReference, which
 * DisposableHelper marks as disposed.
 */
package app.logging5

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableHelper
import java.util.concurrent.atomic.AtomicReference

internal class ObserverWrapper(
    private val reporter: ElasticSearchReporter
) : SingleObserver<Unit>, Disposable {
    private val upstream = AtomicReference<Disposable>()

    override fun onError(e: Throwable) {
        reporter.logger("postError ${e.message}")
        timber.log.Timber.e("Error during post to ES: ${e.message} / ${e.stackTrace.contentToString()}")
        dispose()
    }

    override fun onSubscribe(d: Disposable) {
        android.support.v4.media.session.b_2.O(upstream, d, ObserverWrapper::class.java)
    }

    override fun isDisposed(): Boolean {
        // Reports disposed once dispose has swapped in DisposableHelper's DISPOSED marker.
        return upstream.get() === DisposableHelper.DISPOSED
    }

    override fun dispose() {
        DisposableHelper.dispose(upstream)
    }

    override fun onSuccess(t: Unit) {
        reporter.logger("postError successes")
        dispose()
    }
}
