/*
 * Walks a SafeLinkedMap from its head along next links, starting fresh while started is true. When
 * the current node is removed it steps back to the previous node, so the next call resumes at the
 * removed node's successor.
 */
package app.util.safemap;

import java.util.Iterator;

public final class ForwardIterator extends SafeIterator implements Iterator {
  public Node current;
  public final SafeLinkedMap list;
  public boolean started;

  public ForwardIterator(SafeLinkedMap safeLinkedMap) {
    this.list = safeLinkedMap;
    this.started = true;
  }

  @Override
  public final void onEntryRemoved(Node node) {
    Node node2 = this.current;
    if (node == node2) {
      Node node3 = node2.previous;
      this.current = node3;
      // With no previous node the walk restarts, so next() returns the new head.
      this.started = node3 == null;
    }
  }

  @Override
  public final boolean hasNext() {
    if (this.started) {
      return this.list.head != null;
    }
    Node node = this.current;
    if (node == null || node.next == null) {
      return false;
    }
    return true;
  }

  @Override
  public final Object next() {
    if (this.started) {
      this.started = false;
      this.current = this.list.head;
    } else {
      Node node = this.current;
      this.current = node != null ? node.next : null;
    }
    return this.current;
  }
}
