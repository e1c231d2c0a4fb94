package app.payment.flow;

import coroutines.ChannelCoroutineBase;

import functions.CancelAction;

/**
 * Cancel hook that stops the given subscriber coroutine when the caller cancels.
 */
public final class SubscriptionCanceller implements CancelAction {
    public final ChannelCoroutineBase subscriber;

    public SubscriptionCanceller(ChannelCoroutineBase subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public final void cancel() {
        // Passing null cancels without a specific cause.
        this.subscriber.cancel(null);
    }
}
