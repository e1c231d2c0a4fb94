/*
 * Adapts an ExifSeekableInputStream to MediaDataSource so platform media code can read it at
 * absolute offsets.
 */
package app.exif;

import android.media.MediaDataSource;

import java.io.IOException;

public final class ExifMediaDataSource extends MediaDataSource {

    /**
     * Last offset known to match the stream, or -1 after a failed read, which forces the next
     * readAt to seek.
     */
    public long position;
    public final ExifSeekableInputStream stream;

    public ExifMediaDataSource(ExifSeekableInputStream source) {
        this.stream = source;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
    }

    @Override // android.media.MediaDataSource
    public final long getSize() {
        // Returning -1 reports the size as unknown under the MediaDataSource contract.
        return -1L;
    }

    @Override // android.media.MediaDataSource
    public final int readAt(long pos, byte[] buffer, int offset, int size) {
        if (size == 0) {
            return 0;
        }
        if (pos < 0) {
            return -1;
        }
        ExifSeekableInputStream source = this.stream;
        try {
            if (this.position != pos) {
                // a seek past the data still available in the stream is not possible
                if (this.position >= 0 && pos >= this.position + source.dataStream.available()) {
                    return -1;
                }
                source.seek(pos);
                this.position = pos;
            }
            // The read is limited to what available() reports, so it can return fewer bytes than
            // size.
            int read = source.read(buffer, offset, size > source.dataStream.available() ? source.dataStream.available() : size);
            if (read >= 0) {
                this.position += read;
                return read;
            }
        } catch (IOException unused) {
        }
        // Both an IOException and a negative read end here, so the offset is treated as unknown.
        this.position = -1L;
        return -1;
    }
}
