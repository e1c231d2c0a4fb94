/*
 * Manages at most one subscription at a time and double-buffers a value and a map. pending and
 * pendingMap are staged, and Q1 publishes them inside synchronized (A) as current and activeMap.
 * j2 records the subscription and always returns the same LambdaDispatcher. l2 forgets the
 * subscription and publishes empty state, and R1 unregisters the snapshot callback and clears
 * every field.
 */
package app.ui.compose4;

import androidx.lifecycle.t_2;

import app.cache.disk.LambdaDispatcher;
import app.channel2.Subscription;
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.event.SubscriptionEvent;
import app.functions2.DispatchFunction;
import app.hashing.DelegatingCallback;
import app.tv.snapshot.SnapshotRegistry;

import kotlin.jvm.functions.Function1;

import scatter.ScatterEmpty;
import androidx.collection.ScatterMap;

public final class SingleSubscriptionManager extends t_2 {
    public final LambdaDispatcher dispatcher;
    public final DelegatingCallback callback;
    public Subscription subscription;
    public Object current;
    public ScatterMap activeMap;
    public Object pending;
    public ScatterMap pendingMap;

    public SingleSubscriptionManager() {
        super(3);
        this.dispatcher = new LambdaDispatcher(this, 25);
        DispatchFunction restoreEffectListener = new DispatchFunction(this, 12);
        SnapshotRegistry.prepare(SnapshotRegistry.root);
        synchronized (SnapshotRegistry.lock) {
            SnapshotRegistry.observers = kotlin.collections.CollectionsKt.plus(SnapshotRegistry.observers, restoreEffectListener);
        }
        this.callback = new DelegatingCallback(restoreEffectListener, 17);
    }

    @Override // androidx.lifecycle.t_2
    public final void P1(Subscription subscription) {
        // The subscription argument is ignored; only the staged value and map are dropped.
        this.pending = null;
        this.pendingMap = null;
    }

    @Override // androidx.lifecycle.t_2
    public final void Q1() {
        synchronized (this.A) {
            this.current = this.pending;
            // With no staged map, the active map is cleared; otherwise the staged map becomes
            // active. For example, after l2 both current and activeMap end up null.
            if (this.pendingMap == null) {
                this.activeMap = null;
            } else {
                // An empty ScatterMap is created first so the swap always hands a map back into
                // pendingMap.
                if (this.activeMap == null) {
                    ScatterMap empty = ScatterEmpty.EMPTY;
                    this.activeMap = new ScatterMap();
                }
                // Swaps the maps so the old active one is reused for the next pending round.
                ScatterMap previous = this.activeMap;
                this.activeMap = this.pendingMap;
                this.pendingMap = previous;
            }
        }
    }

    @Override // androidx.lifecycle.t_2
    public final void R1() {
        this.callback.unregister();
        this.pending = null;
        this.pendingMap = null;
        // Staged fields are cleared before the lock is taken; published fields are cleared inside
        // it.
        synchronized (this.A) {
            this.subscription = null;
            this.current = null;
            this.activeMap = null;
        }
    }

    @Override // androidx.lifecycle.t_2
    public final Function1 j2(Subscription subscription) {
        Subscription subscription2 = this.subscription;
        // A second, unequal subscription triggers Checks.throwIllegalState. Requesting the same
        // subscription again is accepted and returns the same dispatcher.
        if (subscription2 != null && !subscription2.equals(subscription)) {
            Checks.throwIllegalState("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
        }
        this.subscription = subscription;
        return this.dispatcher;
    }

    @Override // androidx.lifecycle.t_2
    public final void l2(SubscriptionEvent event) {
        this.subscription = null;
        this.pending = null;
        this.pendingMap = null;
        Q1();
    }

}
