package app.cancel;

import jobs.BackgroundJob;

import io.reactivex.disposables.Disposable;

public final class CancellableJob implements Disposable {
    public final BackgroundJob job;

    public CancellableJob(BackgroundJob job) {
        this.job = job;
    }

    /**
     * Cancels with a null cause; cancellation state stays owned by the wrapped job.
     */
    @Override public final void cancel() { job.cancel(null); }

    @Override public final boolean isCancelled() { return job.isCancelled(); }
}
