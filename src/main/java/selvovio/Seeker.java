/*
 * Adds a byte-to-time lookup, end position and frame size to SeekMap.
 */
package selvovio;

public interface Seeker extends androidx.media3.extractor.SeekMap {

    long getTimeUs(long position);

    long getEndPosition();

    int getFrameSize();

}
