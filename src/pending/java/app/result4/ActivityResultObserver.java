/*
 * Ties one registry key to a lifecycle. On start, the callback and contract are stored in the
 * registry's keyToCallback map and any results queued for the key are handed to the callback. On
 * stop, the map entry is removed, and on destroy the key is unregistered. Other events are
 * ignored.
 */
package app.result4;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.lifecycle.Lifecycle$Event;
import androidx.lifecycle.x_2;
import androidx.lifecycle.LifecycleOwner;

import app.compat.ActivityResultRegistry;
import app.ui.util2.DrawableBitmapConverter;
import app.util.ListUtils;

import java.util.Map;

/**
 * Lifecycle observer that keeps the callback for a key registered while the owner is started,
 * delivers results that arrived in the meantime and unregisters the key when the owner is destroyed.
 */
public final class ActivityResultObserver implements x_2 {
    public final ActivityResultRegistry registry;
    public final String key;
    public final ActivityResultCallback callback;
    public final DrawableBitmapConverter contract;

    public ActivityResultObserver(ActivityResultRegistry registry, String key,
                           ActivityResultCallback callback,
                           DrawableBitmapConverter contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner,
                               Lifecycle$Event event) {
        Map<String, CallbackEntry> keyToCallback = registry.keyToCallback;
        if (Lifecycle$Event.ON_START.equals(event)) {
            Bundle pendingResults = registry.pendingResults;
            Map<String, Object> pendingDispatchingResults = registry.parsedPendingResults;

            // Registered first, and the key stays mapped to this callback until the next stop.
            keyToCallback.put(key, new CallbackEntry(callback, contract));

            if (pendingDispatchingResults.containsKey(key)) {
                Object pendingResult = pendingDispatchingResults.get(key);
                // Removed before the callback runs, so the result is delivered only once even if
                // the callback throws.
                pendingDispatchingResults.remove(key);
                callback.onActivityResult(pendingResult);
            }

            // And then get whatever is in the pending results bundle
            ActivityResult activityResult = (ActivityResult) ListUtils.getParcelableCompat(key,
                    pendingResults);
            // A single start can deliver twice: first the parsed result, then this raw one
            // converted by the contract.
            if (activityResult != null) {
                pendingResults.remove(key);
                callback.onActivityResult(contract.resultFromIntent(
                        activityResult.B, activityResult.A));
            }
        } else if (Lifecycle$Event.ON_STOP.equals(event)) {
            // Until the next start, the registry finds no callback for this key.
            keyToCallback.remove(key);
        } else if (Lifecycle$Event.ON_DESTROY.equals(event)) {
            registry.unregister(key);
        }
    }
}
