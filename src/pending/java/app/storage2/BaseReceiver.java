/*
 * Ties a ConstraintTracker to a broadcast receiver. register logs and then registers the single
 * TrackerReceiver with a filter the subclass builds, and unregister logs and then removes it.
 * Subclasses supply both the filter and onReceive.
 */
package app.storage2;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import app.logging.Logger2;

import receivers.TrackerReceiver;

public abstract class BaseReceiver extends ConstraintTracker {

    public final TrackerReceiver receiver = new TrackerReceiver(this, 3);

    public BaseReceiver(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }

    @Override
    public final void register() {
        Logger2.get()
                .log(
                        BroadcastReceiverConstraintTag.TAG,
                        this.getClass().getSimpleName() + ": registering receiver");
        // createIntentFilter runs on each register, so the filter is rebuilt every time while the
        // same receiver object is reused.
        appContext.registerReceiver(receiver, createIntentFilter());
    }

    @Override
    public final void unregister() {
        Logger2.get()
                .log(
                        BroadcastReceiverConstraintTag.TAG,
                        this.getClass().getSimpleName() + ": unregistering receiver");
        // Must follow a register of this receiver, because Context.unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered.
        appContext.unregisterReceiver(receiver);
    }

    public abstract IntentFilter createIntentFilter();

    public abstract void onReceive(Intent intent);
}
