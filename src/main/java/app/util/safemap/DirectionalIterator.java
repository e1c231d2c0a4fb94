/*
 * Walks a chain of Node entries from a start node to an end node, following next links when
 * direction is 0 and previous links otherwise. SafeLinkedMap calls onEntryRemoved so the walk
 * stays valid when an entry is removed.
 */
package app.util.safemap;

import java.util.Iterator;

public final class DirectionalIterator extends SafeIterator implements Iterator {
  // 0 walks towards the tail, any other value towards the head
  public final int direction;
  public Node end;
  public Node next;

  public DirectionalIterator(Node node, Node node2, int direction) {
    super();
    this.direction = direction;
    this.end = node2;
    this.next = node;
  }

  public final Node nextOf(Node entry) {
    switch (direction) {
      case 0:
        return entry.next;
      default:
        return entry.previous;
    }
  }

  @Override
  public final void onEntryRemoved(Node node) {
    // Removing the only node still to visit, which is both next and end, ends the walk.
    if (this.end == node && node == this.next) {
      this.next = null;
      this.end = null;
    }
    Node node2 = this.end;
    if (node2 == node) {
      switch (direction) {
        case 0:
          // When the end node goes, the end moves one step back towards the start.
          this.end = node2.previous;
          break;
        default:
          this.end = node2.next;
          break;
      }
    }
    Node node3 = this.next;
    if (node3 == node) {
      // The map calls this before unlinking, so the node's links still lead on: for A, B, C with
      // next at B, removing B moves next to C, or clears it if B was the end.
      this.next = node3 != this.end && this.end != null ? nextOf(node3) : null;
    }
  }

  @Override
  public final boolean hasNext() {
    return this.next != null;
  }

  @Override
  public final Object next() {
    Node node = this.next;
    // Once the returned node is the end, next becomes null and hasNext turns false.
    this.next = node != this.end && this.end != null ? nextOf(node) : null;
    return node;
  }
}
