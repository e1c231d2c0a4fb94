/*
 * Builds a DataStore over a lazily resolved file and refuses to build a second one for a path
 * already registered in a process-wide set. create resolves the file and registers its path under
 * a shared lock. It then passes the file system, the file, the serializer, a storage made from the
 * file and a callback to b_2.
 */
package datastore.file

import androidx.datastore.core.okio.b_2
import app.dispatch2.DispatchAction
import app.io.buffer.BufferFile
import okio.FileSystem
import app.playback6.PlaybackBridge
import media.util.MediaUtils
import storage.ComposerCache
import storage.DataStore
import storage.DataStoreCreator
import storage.Storage

class DataStoreFactory(
    private val fileSystem: FileSystem,
    private val serializer: PlaybackBridge,
    val scope: DispatchAction,
) : DataStoreCreator {

    private val coordinatorProducer: (BufferFile, FileSystem) -> Storage = ComposerCache(7)
    private val lazyFile = lazy(DataStoreCallback(this, 1))

    override fun create(): DataStore {
        // Reading value resolves the lazy file on first use, and later reads return the same
        // instance.
        val path = lazyFile.value.path.pathString

        // Only one active store may use a given file at a time.
        synchronized(lock) {
            // check throws IllegalStateException when the path is present. The path is added only
            // after the check passes, so another create for the same file fails while the path
            // stays in activePaths.
            check(!activePaths.contains(path)) {
                "There are multiple DataStores active for the same file: $path. You should " +
                    "either maintain your DataStore as a singleton or confirm that there is no " +
                    "two DataStore's active on the same file (by confirming that the scope is " +
                    "cancelled)."
            }
            activePaths.add(path)
        }

        return b_2(
            fileSystem,
            lazyFile.value,
            serializer,
            coordinatorProducer.invoke(
                lazyFile.value,
                fileSystem,
            ),
            DataStoreCallback(this, 0),
        )
    }

    companion object {
        /**
         * Shared by every factory instance, so the one-store-per-file rule holds across the whole
         * process.
         */
        val activePaths = LinkedHashSet<String>()
        val lock = MediaUtils(27)
    }
}
