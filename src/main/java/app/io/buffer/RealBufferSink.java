/*
 * Extends BufferSink into a writer that is also an NIO WritableByteChannel and adds typed writes
 * for byte arrays, UTF-8 text, string ranges, ByteStrings and integers. Each typed write returns
 * the sink so calls can be chained, and buffer() returns an okio Buffer.
 */
package app.io.buffer;

import java.nio.channels.WritableByteChannel;

import okio.Buffer;
import okio.ByteString;

public interface RealBufferSink extends BufferSink, WritableByteChannel
{
    public RealBufferSink writeBytes(int byteCount, byte[] bytes);

    public RealBufferSink writeUtf8(String str);

    public RealBufferSink writeString(int beginIndex, int endIndex, String str);

    public RealBufferSink writeByteString(ByteString byteString);

    public Buffer buffer();

    @Override
    public void flush();

    public RealBufferSink writeLong(long value);

    public RealBufferSink write(byte[] bytes);

    public RealBufferSink writeByte(int b);

    public RealBufferSink writeInt(int value);

    public RealBufferSink writeShort(int value);
}
