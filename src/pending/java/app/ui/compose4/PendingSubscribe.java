/*
 * Queued change that pairs a Subscription with a value to apply for it when the pending queue is
 * flushed.
 */
package app.ui.compose4;

import app.channel2.Subscription;

public final class PendingSubscribe implements PendingChange {
    public final Object value;
    public final Subscription subscription;

    public PendingSubscribe(Subscription subscription, Object obj) {
        this.value = obj;
        this.subscription = subscription;
    }
}
