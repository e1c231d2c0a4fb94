/*
 * Keeps a set of subscriptions updated through a queue of pending changes. P1 queues unsubscribe
 * requests, and Q1 applies the queue in order inside synchronized (A) and then empties it. j2
 * hands out one cached MultiCaseLambda per subscription from pendingIndex. l2 drops that cached
 * function, queues the removal and applies it at once. A DispatchFunction is added to
 * SnapshotRegistry.observers at construction, and R1 unregisters its callback.
 */
package app.ui.compose4;

import androidx.lifecycle.t_2;

import app.banner.MultiCaseLambda;
import app.channel2.Subscription;
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.event.SubscriptionEvent;
import app.functions2.DispatchFunction;
import app.hashing.DelegatingCallback;
import app.tv.snapshot.SnapshotRegistry;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

import scatter.ScatterEmpty;
import scatter.ScatterIndexMap;
import androidx.collection.ScatterMap;

public final class MultiSubscriptionManager extends t_2 {
    public final ScatterMap activeMap;
    public final DelegatingCallback callback;
    public final ScatterIndexMap pendingIndex;
    public final ScatterIndexMap subscriptions;
    public final ArrayList pendingChanges;

    public MultiSubscriptionManager() {
        super(3);
        this.subscriptions = com.bumptech.glide.e_2.m();
        this.pendingChanges = new ArrayList();
        ScatterMap scatterMap = ScatterEmpty.EMPTY;
        this.activeMap = new ScatterMap();
        this.pendingIndex = new ScatterIndexMap();
        DispatchFunction dispatchFunction = new DispatchFunction(this, 10);
        SnapshotRegistry.prepare(SnapshotRegistry.root);
        // Observers are replaced by a new list built with plus under SnapshotRegistry.lock, so a
        // list already read elsewhere is not changed in place.
        synchronized (SnapshotRegistry.lock) {
            SnapshotRegistry.observers = kotlin.collections.CollectionsKt.plus(SnapshotRegistry.observers, dispatchFunction);
        }
        this.callback = new DelegatingCallback(dispatchFunction, 17);
    }

    @Override // androidx.lifecycle.t_2
    public final void P1(Subscription subscription) {
        this.pendingChanges.add(new PendingUnsubscribe(subscription));
    }

    @Override // androidx.lifecycle.t_2
    public final void Q1() {
        synchronized (this.A) {
            ArrayList arrayList = this.pendingChanges;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                PendingChange change = (PendingChange) arrayList.get(i);
                // A PendingSubscribe passes its value and subscription to e_2.h, and a
                // PendingUnsubscribe passes its subscription to e_2.e0. Any other PendingChange
                // type throws NoWhenBranchMatchedException before the queue is cleared.
                if (change instanceof PendingSubscribe) {
                    com.bumptech.glide.e_2.h(this.subscriptions, ((PendingSubscribe) change).value, ((PendingSubscribe) change).subscription);
                } else {
                    if (!(change instanceof PendingUnsubscribe)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    com.bumptech.glide.e_2.e0(this.subscriptions, ((PendingUnsubscribe) change).subscription);
                }
            }
        }
        // Clearing happens outside the lock, after every queued change has been applied.
        this.pendingChanges.clear();
    }

    /**
     * Unregisters the snapshot callback first, then drops queued changes and cached functions, and
     * clears subscriptions last under the lock.
     */
    @Override // androidx.lifecycle.t_2
    public final void R1() {
        this.callback.unregister();
        this.pendingChanges.clear();
        this.pendingIndex.clear();
        synchronized (this.A) {
            this.subscriptions.clear();
        }
    }

    @Override // androidx.lifecycle.t_2
    public final Function1 j2(Subscription subscription) {
        ScatterIndexMap scatterIndexMap = this.pendingIndex;
        Function1 function1 = (Function1) scatterIndexMap.get(subscription);
        // A missing entry means this is the first request for the subscription, so a new function
        // is created and stored at the slot found for it.
        if (function1 == null) {
            function1 = new MultiCaseLambda(20, this, subscription);
            int index = scatterIndexMap.findInsertIndex(subscription);
            // A negative index is the complement of a free slot.
            if (index < 0) {
                // XOR with 0xffffffff is bitwise NOT on an int, so a returned -4 becomes slot 3.
                index ^= 0xffffffff;
            }
            Object[] values = scatterIndexMap.values;
            Object previous = values[index];
            scatterIndexMap.keys[index] = subscription;
            values[index] = function1;
        }
        return function1;
    }

    @Override // androidx.lifecycle.t_2
    public final void l2(SubscriptionEvent subscriptionEvent) {
        this.pendingIndex.remove(subscriptionEvent);
        // The event itself is used as the subscription to remove. Q1 runs straight away, so this
        // removal, and anything queued before it, takes effect before l2 returns.
        P1(subscriptionEvent);
        Q1();
    }

}
