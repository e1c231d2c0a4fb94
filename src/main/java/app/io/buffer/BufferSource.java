/*
 * Declares a closeable byte source that reads a count of bytes into an okio Buffer and exposes a
 * Timeout.
 */
package app.io.buffer;

import java.io.Closeable;
import okio.Buffer;
import okio.Timeout;

public interface BufferSource extends Closeable
{
    public long read(Buffer okioBuffer, long byteCount);

    public Timeout timeout();
}
