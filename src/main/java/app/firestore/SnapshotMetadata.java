/*
 * Immutable pair of snapshot flags, pending writes and cache origin. Two instances are equal
 * exactly when both flags match.
 */
package app.firestore;

/**
 * Metadata about a snapshot, describing the state of the snapshot.
 *
 */
public final class SnapshotMetadata {

  public final boolean hasPendingWrites;

  public final boolean fromCache;

  /**
   * Parameters come in the order hasPendingWrites, then fromCache. DocumentSnapshot takes them the
   * other way round and swaps them when it calls this constructor.
   */
  public SnapshotMetadata(boolean hasPendingWrites, boolean fromCache) {
    this.hasPendingWrites = hasPendingWrites;
    this.fromCache = fromCache;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SnapshotMetadata)) {
      return false;
    }
    SnapshotMetadata other = (SnapshotMetadata) o;
    return hasPendingWrites == other.hasPendingWrites && fromCache == other.fromCache;
  }

  @Override
  public int hashCode() {
    // Worked values: pending writes alone gives 31, cache alone 1, both 32 and neither 0, so the
    // four states never collide.
    int result = (hasPendingWrites ? 1 : 0);
    result = 31 * result + (fromCache ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SnapshotMetadata{"
            + "hasPendingWrites="
            + hasPendingWrites
            + ", isFromCache="
            + fromCache
            + '}';
  }
}
