/*
 * Adapts a coroutine Job to the RxJava Disposable interface: dispose cancels the job, and
 * isDisposed reports whether it was cancelled.
 */
package app.cancel;

import kotlinx.coroutines.Job;

import io.reactivex.disposables.Disposable;

public final class CancellableJob implements Disposable {
    public final Job job;

    public CancellableJob(Job job) {
        this.job = job;
    }

    @Override public final void dispose() { job.cancel(null); }

    @Override public final boolean isDisposed() { return job.isCancelled(); }
}
