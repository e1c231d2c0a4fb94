/*
 * Fans each lifecycle callback (start, stop and destroy) out to every registered listener, so one
 * LifecycleListener stands in front of many. Each callback iterates a snapshot, so a listener may
 * register or unregister during dispatch without disturbing the loop.
 */
package manager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.util.Util;

public final class ListenerBroadcaster implements LifecycleListener {
    /**
     * Backed by a WeakHashMap, so membership does not keep a listener reachable, and adding the
     * same listener twice leaves one entry.
     */
    public final Set listeners = Collections.newSetFromMap(new WeakHashMap());

    @Override
    public final void onStart() {
        for (final LifecycleListener lifecycleListener : (ArrayList<LifecycleListener>) Util.getSnapshot(this.listeners)) {
            lifecycleListener.onStart();
        }
    }

    @Override
    public final void onStop() {
        for (final LifecycleListener lifecycleListener : (ArrayList<LifecycleListener>) Util.getSnapshot(this.listeners)) {
            lifecycleListener.onStop();
        }
    }

    @Override
    public final void onDestroy() {
        for (final LifecycleListener lifecycleListener : (ArrayList<LifecycleListener>) Util.getSnapshot(this.listeners)) {
            lifecycleListener.onDestroy();
        }
    }
}
