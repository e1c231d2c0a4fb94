/*
 * A nested snapshot that registers with its parent pa on creation. On apply, it merges its own
 * modified set, invalid ids and pinned snapshots into that parent under lock. The disposed flag
 * makes sure pa.childDisposed runs at most once, whether dispose or a successful apply gets there
 * first. apply must come before the parent itself is applied or closed, or it returns a conflict.
 */
package app.tv.snapshot

import androidx.compose.runtime.snapshots.SnapshotIdSet

class ChildSnapshot(
    id: Long,
    invalid: SnapshotIdSet,
    readObserver: ((Any) -> Unit)?,
    writeObserver: ((Any) -> Unit)?,
    val pa: Snapshot
) : Snapshot(id, invalid, readObserver, writeObserver) {
    var disposed = false

    init {
        pa.addChild()
    }

    override fun dispose() {
        if (!closed) {
            super.dispose()
            if (!disposed) {
                disposed = true
                pa.childDisposed()
            }
        }
    }

    override fun apply(): ApplyResult {
        if (pa.applied || pa.closed)
            return ConflictResult(this)
        val modified = modified
        val id = id
        // Computed before taking the lock, only when there are modifications, against the parent's
        // read id and invalid set.
        val optionalChanges =
            modified?.let { precomputeMerges(pa.readId, this, pa.invalidSet) }

        synchronized(lock) {
            valid(this)
            if (modified != null && modified.size != 0) {
                val result = validateAndApplyChanges(pa.readId, modified, optionalChanges, pa.invalidSet)
                // On failure the snapshot is neither marked applied nor detached from the parent.
                if (result != ApplyStatus.Success) return result
                val parentModified = pa.modified
                if (parentModified != null) {
                    parentModified.addAll(modified)
                } else {
                    // Without a parent set, ownership of this set moves to the parent and the
                    // child drops its reference.
                    pa.modified = modified
                    this.modified = null
                }
            } else {
                closeAndReleasePinning()
            }

            if (pa.readId < id)
                pa.reset()
            pa.setInvalid(pa.invalidSet.except(id).andNot(previousIds))
            pa.recordPrevious(id)

            // Hand this snapshot's pinning handle over to the parent
            val handle = pinningHandle
            // Cleared so this snapshot no longer holds the handle; a negative value means no
            // handle was held.
            pinningHandle = -1
            if (handle >= 0) {
                pa.previousPinnedSnapshots = pa.previousPinnedSnapshots + handle
            }
            pa.recordPreviousIds(previousIds)

            // Append this snapshot's pinned snapshots after the parent's
            val pinned = previousPinnedSnapshots
            if (pinned.isNotEmpty()) {
                val parentPinned = pa.previousPinnedSnapshots
                pa.previousPinnedSnapshots =
                    if (parentPinned.isNotEmpty()) parentPinned + pinned else pinned
            }
        }

        applied = true
        if (!disposed) {
            disposed = true
            pa.childDisposed()
        }

        return ApplyStatus.Success
    }
}
