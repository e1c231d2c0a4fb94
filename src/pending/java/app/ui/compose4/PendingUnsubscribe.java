/*
 * Queued change that names a Subscription to remove when the pending queue is flushed.
 */
package app.ui.compose4;

import app.channel2.Subscription;

public final class PendingUnsubscribe implements PendingChange {
    public final Subscription subscription;

    public PendingUnsubscribe(Subscription subscription) {
        this.subscription = subscription;
    }
}
