/*
 * Singleton that exposes SnapshotEmpty.EMPTY as a shared static EMPTY value.
 */
package app.ui.compose4;

import app.compose.SnapshotEmpty;

public final class DefaultFlowSingleton {
    public static final DefaultFlowSingleton INSTANCE = new DefaultFlowSingleton();
    public static final SnapshotEmpty EMPTY = SnapshotEmpty.EMPTY;
}
