package coroutines

import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Job

/** Lets a coroutine job be disposed together with Rx subscriptions: disposing cancels the job. */
class JobDisposable(private val job: Job) : Disposable {

    override fun dispose() {
        job.cancel()
    }

    override fun isDisposed(): Boolean = !job.isActive
}
