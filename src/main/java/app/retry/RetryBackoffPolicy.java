/*
 * Holds the settings and changing state for retries with growing, randomised delays. The
 * constructor takes only the executor and callback and fixes the rest: a start delay of 1000, a
 * cap of 30000, a growth factor of 1.3 and a jitter factor of 0.7. Alongside these are a random
 * source, the current delay, an enabled flag that starts true, and the pending scheduled task.
 */
package app.retry;

import loader.AsyncLoaderConfig;

import java.util.Random;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public final class RetryBackoffPolicy {

    public final ScheduledExecutorService executor;
    public final AsyncLoaderConfig callback;
    public final Random jitterRandom = new Random();
    public final long initialDelay;
    public final long maxDelay;
    public final double multiplier;
    public final double jitterFactor;
    public long currentDelay;
    public boolean retryEnabled = true;
    public ScheduledFuture scheduledTask;

    public RetryBackoffPolicy(ScheduledExecutorService executor, AsyncLoaderConfig callback) {
        this.executor = executor;
        this.callback = callback;
        this.initialDelay = 1000L;
        this.maxDelay = 30000L;
        this.multiplier = 1.3;
        this.jitterFactor = 0.7;
    }
}
