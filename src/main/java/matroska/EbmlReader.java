/*
 * Holds the state for reading EBML elements: an 8-byte scratch buffer, a parent stack, a
 * VarintReader and fields for the current element. readBigEndianLong is the only logic, and it
 * reads fixed-width unsigned integers into a long.
 */
package matroska;

import androidx.media3.extractor.mkv.EbmlProcessor;

import java.io.IOException;
import java.util.ArrayDeque;

import androidx.media3.extractor.ExtractorInput;

/**
 * Minimal reader for primitive types in Extensible Binary Meta Language.
 */
public final class EbmlReader {

    public final byte[] scratch = new byte[8];
    public final ArrayDeque parentStack = new ArrayDeque<>();
    public final VarintReader varintReader = new VarintReader();
    public EbmlProcessor input;
    public long pendingLength;
    public int elementId;
    public int elementSize;

    public final long readBigEndianLong(ExtractorInput input, int byteLength) throws IOException {
        // byteLength must not exceed 8, the size of scratch.
        input.readFully(scratch, 0, byteLength);

        long value = 0;
        // Bytes go in most significant first: 0x01 then 0x02 give 0x0102, which is 258. With 8
        // bytes and the top bit set, the result is negative.
        for (int i = 0; i < byteLength; i++) {
            value <<= 8;
            value |= (scratch[i] & 0xFF);
        }

        return value;
    }
}
