/*
 * Adapts a coroutine Job to RxJava's Cancellable: cancelling on the Rx side cancels the job,
 * passing a null cause.
 */
package app.payment.flow;

import kotlinx.coroutines.Job;

import io.reactivex.functions.Cancellable;

public final class SubscriptionCanceller implements Cancellable {
    public final Job subscriber;

    public SubscriptionCanceller(Job subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public final void cancel() {
        this.subscriber.cancel(null);
    }
}
