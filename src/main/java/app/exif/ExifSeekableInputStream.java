package app.exif;

import java.io.IOException;
import java.io.InputStream;

/**
 * Byte-ordered input stream that can move to any absolute offset; moving back resets to the mark
 * set at the start and skips forward again.
 */
public class ExifSeekableInputStream extends ExifByteOrderedInputStream {

    public ExifSeekableInputStream(InputStream inputStream) {
        super(inputStream);
        if (!inputStream.markSupported()) {
            throw new IllegalArgumentException("Cannot create a seekable stream over a stream that does not support mark/reset");
        }
        dataStream.mark(Integer.MAX_VALUE);
    }

    public void seek(long target) throws IOException {
        if (position > target) {
            position = 0;
            dataStream.reset();
        } else {
            target -= position;
        }
        skipBytesFully((int) target);
    }
}
