/*
 * An ItemSequence that also returns another ItemSequence for an integer index.
 */
package app.collections;

public interface IndexedSequence extends ItemSequence {
    ItemSequence at(int i);
}
