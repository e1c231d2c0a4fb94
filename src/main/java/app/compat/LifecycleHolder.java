/*
 * Holds one mutable ViewModelStore reference, null until a caller assigns it.
 */
package app.compat;

import androidx.lifecycle.ViewModelStore;

public final class LifecycleHolder {
    public ViewModelStore store;

    public LifecycleHolder() {
    }
}
