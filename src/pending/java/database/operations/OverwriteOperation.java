/*
 * Replaces the data at a path with a snapshot node; its source and path sit in the base fields
 * config and activePlayer. copyWith produces the overwrite as seen from one child down, so a
 * non-empty path loses its front segment and keeps the whole snapshot.
 */
package database.operations;

import com.google.firebase.database.core.operation.Operation$OperationType;
import com.google.firebase.database.core.operation.OperationSource;

import ads.AdControllerBase;

import database.core.Path;

import database.snapshot.Comparable;
import database.snapshot.Node;

public final class OverwriteOperation extends AdControllerBase {
    public final Node snapshot;

    public OverwriteOperation(OperationSource operationSource, Path path, Node node) {
        super(Operation$OperationType.Overwrite, operationSource, path, 1);
        this.snapshot = node;
    }

    @Override // ads.AdControllerBase
    public final AdControllerBase copyWith(Comparable comparable) {
        OperationSource operationSource = (OperationSource) this.config;
        Path path = (Path) this.activePlayer;
        if (path.isEmpty()) {
            // At an empty path the child key selects that child's node from the snapshot. For
            // example, snapshot {a: 1} and child "a" give an overwrite of 1.
            return new OverwriteOperation(operationSource, Path.EMPTY, this.snapshot.getImmediateChild(comparable));
        }
        // The front segment is dropped without being compared to the given child key.
        return new OverwriteOperation(operationSource, path.popFront(), this.snapshot);
    }

    @Override
    public final String toString() {
        return String.format("Overwrite { path=%s, source=%s, snapshot=%s }", (Path) this.activePlayer, (OperationSource) this.config, this.snapshot);
    }
}
