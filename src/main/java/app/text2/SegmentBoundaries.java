package app.text2;

/**
 * Used to decide boundaries (start and end offsets) of text segments.
 */
public interface SegmentBoundaries {

    /**
     * Returns the closest text segment start boundary offset before {@code offset}.
     */
    int previousStartBoundary(int offset);

    /**
     * Returns the closest text segment start boundary offset after {@code offset}.
     */
    int nextStartBoundary(int offset);

    /**
     * Returns the closest text segment end boundary offset before {@code offset}.
     */
    int previousEndBoundary(int offset);

    /**
     * Returns the closest text segment end boundary offset after {@code offset}.
     */
    int nextEndBoundary(int offset);
}
