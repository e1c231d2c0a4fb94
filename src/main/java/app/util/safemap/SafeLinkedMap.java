/*
 * Stores Node entries in a doubly linked chain with a head and a tail, finds keys by a linear scan
 * from the head, and registers every iterator it hands out in a weak map. remove asks each
 * registered iterator to adjust before it unlinks the node. equals, hashCode and toString all walk
 * the entries through iterator(), so each call registers one more iterator.
 */
package app.util.safemap;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

// Linked entries whose live iterators are told about removals, so removing while iterating is safe.
public class SafeLinkedMap implements Iterable {
  public Node head;
  public Node tail;
  /**
   * Weak keys let iterators that are no longer referenced elsewhere drop out of the map; only the
   * keys are read.
   */
  public final WeakHashMap iterators = new WeakHashMap<>();
  public int size = 0;

  public Node find(Object key) {
    Node node;
    for (node = this.head; node != null && !node.key.equals(key); node = node.next) {}
    return node;
  }

  public Object remove(Object key) {
    Node find = find(key);
    if (find == null) {
      return null;
    }
    // Iterators are told first because they read the node's next and previous links, which are
    // cleared below.
    this.size--;
    WeakHashMap map = this.iterators;
    if (!map.isEmpty()) {
      for (SafeIterator iterator : (Set<SafeIterator>) map.keySet()) {
        iterator.onEntryRemoved(find);
      }
    }
    Node node = find.previous;
    if (node != null) {
      node.next = find.next;
    } else {
      this.head = find.next;
    }
    Node node2 = find.next;
    if (node2 != null) {
      node2.previous = node;
    } else {
      this.tail = node;
    }
    find.next = null;
    find.previous = null;
    return find.value;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof SafeLinkedMap)) {
      return false;
    }
    SafeLinkedMap safeLinkedMap = (SafeLinkedMap) obj;
    // Sizes are compared first, then entries pairwise in order, so the same entries in a different
    // order are not equal.
    if (this.size != safeLinkedMap.size) {
      return false;
    }
    Iterator it = iterator();
    Iterator it2 = safeLinkedMap.iterator();
    while (it.hasNext() && it2.hasNext()) {
      Map.Entry entry = (Map.Entry) it.next();
      Object next = it2.next();
      if ((entry == null && next != null) || (entry != null && !entry.equals(next))) {
        return false;
      }
    }
    if (!it.hasNext() && !it2.hasNext()) {
      return true;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    Iterator it = iterator();
    int i = 0;
    while (it.hasNext()) {
      // Summing entry hashes makes the result independent of order.
      i += ((Map.Entry) it.next()).hashCode();
    }
    return i;
  }

  @Override
  public final Iterator iterator() {
    DirectionalIterator directionalIterator = new DirectionalIterator(this.head, this.tail, 0);
    this.iterators.put(directionalIterator, Boolean.FALSE);
    return directionalIterator;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("[");
    Iterator it = iterator();
    while (it.hasNext()) {
      sb.append(((Map.Entry) it.next()).toString());
      if (it.hasNext()) {
        sb.append(", ");
      }
    }
    sb.append("]");
    return sb.toString();
  }
}
