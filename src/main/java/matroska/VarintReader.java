package matroska;

import java.io.IOException;

import androidx.media3.extractor.ExtractorInput;

/**
 * Utility class to read variable-length integers (varints) from an extractor input.
 *
 * <p>Supports reading varints of widths between 1 and 8 bytes. The first byte's most significant
 * set bit indicates the width of the varint.
 */
public final class VarintReader {

    /**
     * Mask i marks the leading set bit of an (i + 1)-byte varint; the first match from the top
     * gives the width.
     */
    public static final long[] varintMasks = {
            0x80L,
            0x40L,
            0x20L,
            0x10L,
            0x08L,
            0x04L,
            0x02L,
            0x01L
    };
    public final byte[] buffer = new byte[8];
    public int state = 0;
    public int varintLength;

    /**
     * Decodes a byte array of a fixed length into a varint value.
     *
     * @param data The byte array.
     * @param length The length of the byte array.
     * @param removeLengthMask Whether the length mask is to be removed from the result.
     * @return The decoded varint value.
     */
    public static long decodeVarint(byte[] data, int length, boolean removeLengthMask) {
        // Example: bytes 0x40 0x02 with length 2 give 2 with the mask removed and 0x4002 = 16386
        // without. length must be 1 to 8 when the mask is removed.
        long value = data[0] & 0xFF;
        if (removeLengthMask) {
            value &= ~varintMasks[length - 1];
        }

        for (int i = 1; i < length; i++) {
            value <<= 8;
            value |= (data[i] & 0xFF);
        }

        return value;
    }

    /**
     * Reads a variable-length integer (varint) of maximum width as 8 bytes from the input and
     * returns the result as a long value.
     *
     * @param input The input from which to read.
     * @param allowEndOfInput Whether encountering the end of the input before reading any byte of the
     *     integer is allowed and reported by returning -1.
     * @param removeLengthMask Whether the length mask is to be removed from the returned data.
     * @param maximumAllowedLength The maximum allowed value of the varint length in this call. A
     *     wider varint makes this call return -2.
     * @return The read varint value, -1 at the end of the input, or -2 if the varint is too wide.
     * @throws IOException If an error occurs reading from the input.
     */
    public long readVarint(
            ExtractorInput input,
            boolean allowEndOfInput,
            boolean removeLengthMask,
            int maximumAllowedLength)
            throws IOException {
        // state 1 means the first byte and varintLength are already known. If readFully throws
        // below, state stays 1 and a retry reuses buffer[0].
        if (state == 0) {
            if (!input.readFully(buffer, 0, 1, allowEndOfInput)) {
                // The first byte could not be read, so state stays 0.
                return -1L;
            }
            int firstByte = buffer[0] & 0xFF;
            int tempLength = -1;
            // Find the first non-zero bit within the first byte of the varint, and save its position.
            for (int i = 0; i < varintMasks.length; i++) {
                if ((varintMasks[i] & firstByte) != 0) {
                    tempLength = i + 1;
                    break;
                }
            }
            varintLength = tempLength;

            // A zero first byte matches no mask.
            if (varintLength == -1) {
                throw new IllegalStateException("No valid varint length mask found");
            }
            state = 1;
        }

        // The reset means the next call starts again from a fresh first byte.
        if (varintLength > maximumAllowedLength) {
            // The varint is wider than the maximum allowed width.
            state = 0;
            return -2L;
        }

        if (varintLength != 1) {
            input.readFully(buffer, 1, varintLength - 1);
        }

        state = 0;
        return decodeVarint(buffer, varintLength, removeLengthMask);
    }
}
