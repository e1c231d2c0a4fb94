/*
 * Static holder that publishes SnapshotEmpty.EMPTY as the DEFAULT value.
 */
package app.ui.compose4;

import app.compose.SnapshotEmpty;

public abstract class DefaultSnapshotHolder {
    public static final SnapshotEmpty DEFAULT = SnapshotEmpty.EMPTY;
}
