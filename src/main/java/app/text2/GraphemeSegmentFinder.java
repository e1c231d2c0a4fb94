package app.text2;

import java.text.BreakIterator;

/**
 * Grapheme cluster boundaries: each cluster starts and ends at a cursor position. Subclasses give
 * the cursor position following an offset (findIndexBefore) and the one preceding it
 * (findIndexAfter), or BreakIterator.DONE.
 */
public abstract class GraphemeSegmentFinder implements SegmentBoundaries {

    public abstract int findIndexBefore(int offset);

    public abstract int findIndexAfter(int offset);

    @Override
    public int previousStartBoundary(int offset) {
        return findIndexAfter(offset);
    }

    @Override
    public int previousEndBoundary(int offset) {
        if (offset == 0) {
            return BreakIterator.DONE;
        }
        int previous = findIndexAfter(offset);
        if (previous == BreakIterator.DONE || findIndexAfter(previous) == BreakIterator.DONE) {
            return BreakIterator.DONE;
        }
        return previous;
    }

    @Override
    public int nextStartBoundary(int offset) {
        int next = findIndexBefore(offset);
        if (next == BreakIterator.DONE || findIndexBefore(next) == BreakIterator.DONE) {
            return BreakIterator.DONE;
        }
        return next;
    }

    @Override
    public int nextEndBoundary(int offset) {
        return findIndexBefore(offset);
    }
}
