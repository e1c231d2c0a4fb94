/*
 * Controls when a saved-state registry attaches to its owner's lifecycle. attach succeeds once,
 * and only while the owner is still INITIALIZED. It runs the restore callback, then adds a
 * lifecycle observer, then marks the restarter attached.
 */
package savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle$State;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.q_2;

import java.util.LinkedHashMap;

import app.nordero.ConfigValueSource;

import app.state4.StateHolderOwner;

import firebase.callback.SwitchCallback;

public final class SavedStateRestarter {

    public final StateHolderOwner owner;
    public final SwitchCallback restoreCallback;
    public final ConfigValueSource buffer;

    public final LinkedHashMap providers;
    public boolean attached;
    public boolean restored;
    public boolean enabled;
    public Bundle savedState;

    public SavedStateRestarter(StateHolderOwner owner, SwitchCallback restoreCallback) {
        this.owner = owner;
        this.restoreCallback = restoreCallback;
        this.buffer = new ConfigValueSource(27);
        this.providers = new LinkedHashMap();
        this.enabled = true;
    }

    public final void attach() {
        LifecycleOwner lifecycleOwner = owner;

        // This check comes before the attached check, so a second call made after the lifecycle
        // has moved on reports the lifecycle-state error, not the already-attached one.
        if (lifecycleOwner.getLifecycle().getCurrentState() != Lifecycle$State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }

        if (this.attached) {
            throw new IllegalStateException("SavedStateRegistry was already attached.");
        }

        // attached is set only after the callback and the observer both succeed, so if either
        // throws, attach can be tried again.
        restoreCallback.invoke();
        lifecycleOwner.getLifecycle().addObserver(new q_2(this, 1));
        this.attached = true;
    }
}
