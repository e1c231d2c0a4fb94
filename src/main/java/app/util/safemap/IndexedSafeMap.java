package app.util.safemap;

import java.util.HashMap;

// Keeps a key index next to the linked entries for constant-time lookups.
public final class IndexedSafeMap extends SafeLinkedMap {
  public final HashMap index = new HashMap<>();

  @Override
  public final Node find(Object obj) {
    return (Node) this.index.get(obj);
  }

  @Override
  public final Object remove(Object obj) {
    // The parent removal finds the node through the index, so the key must leave the index only
    // afterwards.
    Object remove = super.remove(obj);
    this.index.remove(obj);
    return remove;
  }
}
