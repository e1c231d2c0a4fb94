package app.io.buffer;

import java.io.Closeable;

public interface BufferSource extends Closeable
{
    /**
     * Reads up to byteCount bytes into okioBuffer and returns how many were read.
     */
    public long read(OkioBuffer okioBuffer, long byteCount);

    public Timeout timeout();
}
