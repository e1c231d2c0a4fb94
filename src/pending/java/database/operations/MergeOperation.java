/*
 * A merge of several child writes at a path. Its source and path live in the base fields config
 * and activePlayer. copyWith derives the operation that applies beneath a single child key, and
 * may return an overwrite, a narrower merge, or null when nothing touches that child.
 */
package database.operations;

import com.google.firebase.database.core.operation.Operation$OperationType;
import com.google.firebase.database.core.operation.OperationSource;

import ads.AdControllerBase;

import database.core.CompoundWrite;
import database.core.Path;

import database.snapshot.Comparable;
import database.snapshot.Node;

public final class MergeOperation extends AdControllerBase {
    public final CompoundWrite children;

    public MergeOperation(OperationSource operationSource, Path path, CompoundWrite compoundWrite) {
        super(Operation$OperationType.Merge, operationSource, path, 1);
        this.children = compoundWrite;
    }

    @Override // ads.AdControllerBase
    public final AdControllerBase copyWith(Comparable comparable) {
        OperationSource operationSource = (OperationSource) this.config;
        Path path = (Path) this.activePlayer;
        if (path.isEmpty()) {
            // At an empty path the merge is narrowed to the writes under the given child.
            CompoundWrite compoundWriteSubtree = this.children.subtree(new Path(comparable));
            if (compoundWriteSubtree.writeTree.isEmpty()) {
                // Null signals that this child has no writes, so the caller gets no operation for
                // it.
                return null;
            }
            Node node = (Node) compoundWriteSubtree.writeTree.value;
            if (node != null) {
                // A value at the subtree root means the child is replaced wholesale. For example,
                // children {a: X} and child "a" give an Overwrite of X at the empty path.
                return new OverwriteOperation(operationSource, Path.EMPTY, node);
            }
            // Only deeper writes exist under the child, such as {a/b: Y} for child "a", so they
            // stay a merge.
            return new MergeOperation(operationSource, Path.EMPTY, compoundWriteSubtree);
        }
        if (path.getFront().equals(comparable)) {
            // For example, a merge at /a/b asked for child "a" becomes the same children at /b. A
            // mismatched front, as with child "c", falls through to null.
            return new MergeOperation(operationSource, path.popFront(), this.children);
        }
        return null;
    }

    @Override
    public final String toString() {
        Path path = (Path) this.activePlayer;
        OperationSource operationSource = (OperationSource) this.config;
        return "Merge { path=" + path + ", source=" + operationSource + ", children=" + this.children + " }";
    }
}
