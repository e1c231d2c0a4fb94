/*
 * Reads binary data from a wrapped stream through a DataInputStream and decodes multi-byte
 * integers, longs, floats and doubles in the order held by the public byteOrder field, which
 * starts as big-endian. Each read method adds its width in bytes to a running position so callers
 * can track offsets into the data. The length field holds the total size when it is known. Mark,
 * reset, skipBytes and readLine are not supported, so forward skipping goes through
 * skipBytesFully.
 */
package app.exif;

import android.util.Log;

import app.dispatch.StringBuilderUtils;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

public class ExifByteOrderedInputStream extends InputStream implements DataInput {
    /**
     * Every read and skip goes through this wrapper, so bytes taken from the original stream
     * directly would not be counted in position.
     */
    public final DataInputStream dataStream;
    public byte[] skipBuffer;
    /**
     * Running count of bytes consumed, starting at 0; each method adds its fixed width or the
     * number of bytes skipped.
     */
    public int position;
    /**
     * Callers may change this between reads; it affects readShort, readUnsignedShort, readInt,
     * readLong, readFloat and readDouble.
     */
    public ByteOrder byteOrder;
    /**
     * Total byte count of the source, or -1 when it is unknown.
     */
    public int length;

    public ExifByteOrderedInputStream(InputStream inputStream) {
        this(inputStream, 0);
    }

    // the second argument is not used; the byte order always starts as big-endian
    public ExifByteOrderedInputStream(InputStream inputStream, int i) {
        dataStream = new DataInputStream(inputStream);
        dataStream.mark(0);
        position = 0;
        this.byteOrder = ByteOrder.BIG_ENDIAN;
        // Wrapping another instance inherits its known length; any other stream leaves the length
        // at -1.
        length = inputStream instanceof ExifByteOrderedInputStream
                ? ((ExifByteOrderedInputStream) inputStream).length : -1;
    }

    public ExifByteOrderedInputStream(byte[] buffer) {
        this(new ByteArrayInputStream(buffer), 0);
        // Overrides the -1 set by the delegated constructor, because a byte array's size is known.
        length = buffer.length;
    }

    /**
     * Skips exactly i bytes or throws, unlike InputStream.skip, which may skip fewer.
     */
    public final void skipBytesFully(int i) throws IOException {
        int total;
        int skipped;

        for (total = 0; total < i; total += skipped) {
            int remaining = i - total;
            skipped = (int) dataStream.skip(remaining);
            // skip can return 0 without reaching the end, so reading is the fallback, which can
            // tell a real EOF from a short skip.
            if (skipped <= 0) {
                byte[] buffer = skipBuffer;
                if (buffer == null) {
                    // Allocated on first use and reused; 8192 bytes caps each fallback read, so
                    // skipping 10000 bytes this way takes reads of 8192 and then 1808.
                    buffer = new byte[8192];
                    skipBuffer = buffer;
                }
                int toRead = Math.min(8192, remaining);
                skipped = dataStream.read(buffer, 0, toRead);
                if (skipped == -1) {
                    // If this throws, position keeps its old value, because it is only updated
                    // after the loop.
                    throw new EOFException(StringBuilderUtils.concat(i, "Reached EOF while skipping ", " bytes."));
                }
            }
        }
        // Adding once after the loop is enough, because total equals i whenever the loop ends
        // normally.
        position += total;
    }

    @Override // java.io.InputStream
    public final int available() throws IOException {
        return dataStream.available();
    }

    @Override // java.io.InputStream
    public final void mark(int i) {
        // Mark and reset both throw, so callers cannot rewind this stream.
        throw new UnsupportedOperationException("Mark is currently unsupported");
    }

    @Override // java.io.InputStream
    public final int read() throws IOException {
        position++;
        return dataStream.read();
    }

    @Override // java.io.DataInput
    public final boolean readBoolean() throws IOException {
        position++;
        return dataStream.readBoolean();
    }

    @Override // java.io.DataInput
    public final byte readByte() throws IOException {
        position++;
        int b0 = dataStream.read();
        if (b0 >= 0) {
            return (byte) b0;
        }
        throw new EOFException();
    }

    @Override // java.io.DataInput
    public final char readChar() throws IOException {
        // Delegates to DataInputStream, so chars, booleans, unsigned bytes and UTF strings are
        // always read big-endian, whatever byteOrder holds.
        position += 2;
        return dataStream.readChar();
    }

    @Override // java.io.DataInput
    public final double readDouble() throws IOException {
        // The bits come from readLong, so doubles follow byteOrder; readFloat does the same
        // through readInt.
        return Double.longBitsToDouble(readLong());
    }

    @Override // java.io.DataInput
    public final float readFloat() throws IOException {
        return Float.intBitsToFloat(readInt());
    }

    @Override // java.io.InputStream
    public final int read(byte[] buffer, int i, int len) throws IOException {
        int read = dataStream.read(buffer, i, len);
        position += read;
        return read;
    }

    @Override // java.io.DataInput
    public final void readFully(byte[] buffer, int i, int len) throws IOException {
        position += len;
        dataStream.readFully(buffer, i, len);
    }

    @Override // java.io.DataInput
    public final int readInt() throws IOException {
        position += 4;
        DataInputStream dataInputStream = dataStream;
        int b0 = dataInputStream.read();
        int b1 = dataInputStream.read();
        int b2 = dataInputStream.read();
        int b3 = dataInputStream.read();
        // read returns -1 at end of stream, so OR-ing the four values goes negative if any byte is
        // missing.
        if ((b0 | b1 | b2 | b3) < 0) {
            throw new EOFException();
        }
        // For the bytes 01 02 03 04, little-endian gives 0x04030201 and big-endian gives
        // 0x01020304.
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            return (b3 << 24) + (b2 << 16) + (b1 << 8) + b0;
        }
        if (byteOrder == ByteOrder.BIG_ENDIAN) {
            return (b0 << 24) + (b1 << 16) + (b2 << 8) + b3;
        }
        throw new IOException("Invalid byte order: " + byteOrder);
    }

    @Override // java.io.DataInput
    public final String readLine() {
        Log.d("ExifInterface", "Currently unsupported");
        return null;
    }

    @Override // java.io.DataInput
    public final long readLong() throws IOException {
        position += 8;
        DataInputStream dataInputStream = dataStream;
        int b0 = dataInputStream.read();
        int b1 = dataInputStream.read();
        int b2 = dataInputStream.read();
        int b3 = dataInputStream.read();
        int b4 = dataInputStream.read();
        int b5 = dataInputStream.read();
        int b6 = dataInputStream.read();
        int b7 = dataInputStream.read();
        if ((b0 | b1 | b2 | b3 | b4 | b5 | b6 | b7) < 0) {
            throw new EOFException();
        }
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            return ((long) b7 << 56) + ((long) b6 << 48) + ((long) b5 << 40) + ((long) b4 << 32)
                    + ((long) b3 << 24) + ((long) b2 << 16) + ((long) b1 << 8) + b0;
        }
        if (byteOrder == ByteOrder.BIG_ENDIAN) {
            return ((long) b0 << 56) + ((long) b1 << 48) + ((long) b2 << 40) + ((long) b3 << 32)
                    + ((long) b4 << 24) + ((long) b5 << 16) + ((long) b6 << 8) + b7;
        }
        throw new IOException("Invalid byte order: " + byteOrder);
    }

    @Override // java.io.DataInput
    public final short readShort() throws IOException {
        position += 2;
        DataInputStream dataInputStream = dataStream;
        int b0 = dataInputStream.read();
        int b1 = dataInputStream.read();
        if ((b0 | b1) < 0) {
            throw new EOFException();
        }
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            // The cast keeps the sign, so bytes FF FF give -1 here, while readUnsignedShort gives
            // 65535 for the same bytes.
            return (short) ((b1 << 8) + b0);
        }
        if (byteOrder == ByteOrder.BIG_ENDIAN) {
            return (short) ((b0 << 8) + b1);
        }
        throw new IOException("Invalid byte order: " + byteOrder);
    }

    @Override // java.io.DataInput
    public final String readUTF() throws IOException {
        position += 2;
        return dataStream.readUTF();
    }

    @Override // java.io.DataInput
    public final int readUnsignedByte() throws IOException {
        position++;
        return dataStream.readUnsignedByte();
    }

    @Override // java.io.DataInput
    public final int readUnsignedShort() throws IOException {
        position += 2;
        DataInputStream dataInputStream = dataStream;
        int b0 = dataInputStream.read();
        int b1 = dataInputStream.read();
        if ((b0 | b1) < 0) {
            throw new EOFException();
        }
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            // The result is in the range 0 to 65535, because both bytes come from read as values 0
            // to 255.
            return (b1 << 8) + b0;
        }
        if (byteOrder == ByteOrder.BIG_ENDIAN) {
            return (b0 << 8) + b1;
        }
        throw new IOException("Invalid byte order: " + byteOrder);
    }

    @Override // java.io.InputStream
    public final void reset() {
        throw new UnsupportedOperationException("Reset is currently unsupported");
    }

    @Override // java.io.DataInput
    public final void readFully(byte[] buffer) throws IOException {
        position += buffer.length;
        dataStream.readFully(buffer);
    }

    @Override // java.io.DataInput
    public final int skipBytes(int i) {
        // Forward skips must go through skipBytesFully, which also keeps position up to date.
        throw new UnsupportedOperationException("skipBytes is currently unsupported");
    }
}
