/*
 * Shared static SnapshotStateFactory built from a ProviderFactory supplier.
 */
package app.ui.compose4;

import app.ui.defaults.ProviderFactory;

public abstract class SharedStateHolder {
    public static final SnapshotStateFactory sharedFactory = new SnapshotStateFactory(new ProviderFactory(26));
}
