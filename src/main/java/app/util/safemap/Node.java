/*
 * Holds one immutable key and value pair, linked to its neighbours by next and previous, with
 * equality and hashing on both key and value as Map.Entry expects.
 */
package app.util.safemap;

import java.util.Map;

public final class Node implements Map.Entry {
  public Node next;
  public final Object key;
  public Node previous;
  public final Object value;

  public Node(Object obj, Object obj2) {
    this.key = obj;
    this.value = obj2;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof Node)) {
      return false;
    }
    Node node = (Node) obj;
    // A null key or value makes this method and hashCode throw NullPointerException.
    if (this.key.equals(node.key) && this.value.equals(node.value)) {
      return true;
    }
    return false;
  }

  @Override
  public final Object getKey() {
    return this.key;
  }

  @Override
  public final Object getValue() {
    return this.value;
  }

  @Override
  public final int hashCode() {
    return this.key.hashCode() ^ this.value.hashCode();
  }

  @Override
  public final Object setValue(Object obj) {
    // The value is final, so entries cannot be changed in place.
    throw new UnsupportedOperationException("An entry modification is not supported");
  }

  @Override
  public final String toString() {
    return this.key + "=" + this.value;
  }
}
