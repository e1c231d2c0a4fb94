package app.compat;

import androidx.lifecycle.j1_2;

/**
 * Mutable holder for a single store reference, which stays null until assigned.
 */
public final class LifecycleHolder {
    public j1_2 store;

    public LifecycleHolder() {
    }
}
