package app.cache.disk;

import app.io.buffer.BufferSink;
import app.io.buffer.FilePath;
import okio.FileSystem;
import okio.ForwardingFileSystem;

/**
 * Forwards all operations, except that writing a file first makes sure its directory exists.
 */
public final class EntryTrackingFileSystem extends ForwardingFileSystem {
    // Creates missing parent directories before opening the sink.
    @Override
    public final BufferSink sink(FilePath path) {
        FilePath parent = path.parent();
        if (parent != null) {
            createDirectories(parent);
        }
        return super.sink(path);
    }

    public EntryTrackingFileSystem(FileSystem delegate) {
        super(delegate);
    }
}
