/*
 * Builds the a_2 instance from a size limit, a task dispatcher, a file system and a directory, and
 * keeps that same file system in its own field.
 */
package app.cache.disk;

import app.callbacks2.TaskDispatcher;
import okio.Path;
import okio.FileSystem;

public final class DiskCacheHolder {
    public final coil.disk.a_2 cache;
    public final FileSystem fileSystem;

    public DiskCacheHolder(long maxSize, TaskDispatcher dispatcher, FileSystem fileSystem, Path directory) {
        this.fileSystem = fileSystem;
        this.cache = new coil.disk.a_2(maxSize, dispatcher, fileSystem, directory);
    }
}
