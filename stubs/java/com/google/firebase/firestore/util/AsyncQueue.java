// Stand-in for the Firestore SDK (not served here): a single worker thread that runs tasks in order, now or after a delay.
package com.google.firebase.firestore.util;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class AsyncQueue {
    public enum TimerId {
        ALL,
        LISTEN_STREAM_IDLE,
        LISTEN_STREAM_CONNECTION_BACKOFF,
        WRITE_STREAM_IDLE,
        WRITE_STREAM_CONNECTION_BACKOFF,
        HEALTH_CHECK_TIMEOUT,
        ONLINE_STATE_TIMEOUT,
        GARBAGE_COLLECTION,
        RETRY_TRANSACTION,
        CONNECTIVITY_ATTEMPT_TIMER,
        INDEX_BACKFILL
    }

    public static final class DelayedTask {
        public final TimerId timerId;
        private final ScheduledFuture<?> future;

        DelayedTask(TimerId timerId, ScheduledFuture<?> future) {
            this.timerId = timerId;
            this.future = future;
        }

        /**
         * Unlike the SDK, cancel does not check that it runs on the queue thread.
         */
        public void cancel() {
            future.cancel(false);
        }
    }

    private volatile Thread worker;
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "FirestoreWorker");
        thread.setDaemon(true);
        worker = thread;
        return thread;
    });

    /**
     * An exception thrown by the task stays in a future that nothing reads, whereas the SDK's
     * queue crashes the app on it.
     */
    public void enqueueAndForget(Runnable task) {
        executor.execute(task);
    }

    public DelayedTask enqueueAfterDelay(TimerId timerId, long delayMs, Runnable task) {
        return new DelayedTask(timerId, executor.schedule(task, delayMs, TimeUnit.MILLISECONDS));
    }

    public void verifyIsCurrentThread() {
        if (Thread.currentThread() != worker) {
            throw new IllegalStateException("We are running on the wrong thread: " + Thread.currentThread().getName());
        }
    }

    /** verifyIsCurrentThread, under the name the callers use. */
    public void d() {
        verifyIsCurrentThread();
    }

    public void shutdown() {
        executor.shutdownNow();
    }
}
