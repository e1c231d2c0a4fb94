/*
 * Job that, when run, passes the target's context and the stored timestamp to
 * TvContractCalls.request; constructing it has no effect.
 */
package app.dispatch8;

import callbacks.Job;

import tvcontract.TvContractCalls;

public final class ScheduledStampTask implements Job {
    public final TvProviderSource target;
    public final long timestamp;

    public ScheduledStampTask(TvProviderSource tvProviderSource, long timestamp) {

        this.target = tvProviderSource;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        TvContractCalls.request(this.target.context, this.timestamp);
    }
}
