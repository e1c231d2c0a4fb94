/*
 * An operation that marks a listen as complete at a path; the base class's config field holds the
 * source and its activePlayer field holds the path. copyWith rebases it one level down by dropping
 * the path's front segment, and a path that is already empty stays empty.
 */
package database.operations;

import com.google.firebase.database.core.operation.Operation$OperationType;
import com.google.firebase.database.core.operation.OperationSource;

import ads.AdControllerBase;

import database.core.Path;

import database.utilities.Validation;

import database.snapshot.Comparable;

public final class ListenCompleteOperation extends AdControllerBase {
    public ListenCompleteOperation(OperationSource operationSource, Path path) {
        super(Operation$OperationType.ListenComplete, operationSource, path, 1);
        // The condition passed is that the source is not from a user, so user-sourced listen
        // completions fail this check.
        Validation.check("Can't have a listen complete from a user source", !operationSource.isFromUser());
    }

    @Override // ads.AdControllerBase
    public final AdControllerBase copyWith(Comparable comparable) {
        OperationSource operationSource = (OperationSource) this.config;
        Path path = (Path) this.activePlayer;
        // The child key is not compared with the path's front. Every child yields the same popped
        // path, for example /a/b becomes /b.
        if (path.isEmpty()) {
            return new ListenCompleteOperation(operationSource, Path.EMPTY);
        }
        return new ListenCompleteOperation(operationSource, path.popFront());
    }

    @Override
    public final String toString() {
        Path path = (Path) this.activePlayer;
        OperationSource operationSource = (OperationSource) this.config;
        return "ListenComplete { path=" + path + ", source=" + operationSource + " }";
    }
}
