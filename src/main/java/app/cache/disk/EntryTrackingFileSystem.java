/*
 * Wraps an Okio FileSystem so that any missing parent directories are created before a sink is
 * opened for writing. It overrides only sink, so every other call goes to the ForwardingFileSystem
 * base.
 */
package app.cache.disk;

import okio.Sink;
import okio.Path;
import okio.FileSystem;
import okio.ForwardingFileSystem;

public final class EntryTrackingFileSystem extends ForwardingFileSystem {
    // Creates missing parent directories before opening the sink.
    @Override
    public final Sink sink(Path path, boolean mustCreate) throws java.io.IOException {
        Path parent = path.parent();
        // A root path has no parent, so nothing is created and the sink is opened directly.
        if (parent != null) {
            createDirectories(parent);
        }
        return super.sink(path, mustCreate);
    }

    public EntryTrackingFileSystem(FileSystem delegate) {
        super(delegate);
    }
}
