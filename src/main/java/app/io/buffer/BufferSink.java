/*
 * Declares a closeable, flushable byte sink that takes a count of bytes from an okio Buffer and
 * exposes its Timeout.
 */
package app.io.buffer;

import java.io.Closeable;
import okio.Buffer;
import okio.Timeout;
import java.io.Flushable;

public interface BufferSink extends Closeable, Flushable
{
    public void write(Buffer source, long byteCount);

    public Timeout timeout();

    @Override
    public void close();

    @Override
    public void flush();
}
