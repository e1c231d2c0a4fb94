/*
 * Lets a SegmentBoundaries act as an android.text.SegmentFinder by forwarding each of the four
 * boundary queries unchanged, with the same offset, to the wrapped object.
 */
package app.text2;


public final class SegmentFinderAdapter extends android.text.SegmentFinder {
    public final SegmentBoundaries boundaries;

    public SegmentFinderAdapter(SegmentBoundaries boundaries) {
        this.boundaries = boundaries;
    }

    @Override
    public final int previousStartBoundary(int i) {
        // No range checking or conversion happens here, so results and errors come straight from
        // the wrapped boundaries.
        return boundaries.previousStartBoundary(i);
    }

    @Override
    public final int previousEndBoundary(int i) {
        return boundaries.previousEndBoundary(i);
    }

    @Override
    public final int nextStartBoundary(int i) {
        return boundaries.nextStartBoundary(i);
    }

    @Override
    public final int nextEndBoundary(int i) {
        return boundaries.nextEndBoundary(i);
    }
}
