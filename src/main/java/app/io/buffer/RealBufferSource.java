/*
 * Extends BufferSource into a reader that is also an NIO ReadableByteChannel. It adds typed reads,
 * searches by ByteString or by element, a select against a ByteStringList, peeking, skipping and
 * an InputStream view.
 */
package app.io.buffer;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

import okio.Buffer;
import okio.ByteString;

public interface RealBufferSource extends BufferSource, ReadableByteChannel
{
    public long indexOf(ByteString byteString);

    /**
     * Declares EOFException, as require and readByteArray do, so callers must handle a short
     * source.
     */
    public String readUtf8(long byteCount) throws EOFException;

    public long readAll(RealBufferSink realBufferSink);

    public String readString(Charset charset);

    public ByteString readByteString();

    public Buffer buffer();

    public boolean startsWith(ByteString byteString);

    public int select(ByteStringList byteStringList);

    public void require(long byteCount) throws EOFException;

    public InputStream inputStream();

    public ByteString readByteString(long byteCount);

    public RealBufferSource peek();

    public byte readByte();

    public int readInt();

    public short readShort();

    /**
     * Reports availability as a boolean, whereas require signals a shortfall through EOFException.
     */
    public boolean request(long byteCount);

    public void skip(long byteCount);

    public byte[] readByteArray() throws EOFException;

    public long indexOfElement(ByteString byteString);
}
