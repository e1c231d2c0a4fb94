/*
 * Wraps an optional ByteSource and its metadata as a DecodeSource that can be closed and then
 * refuses reads. close and source are synchronized on the instance, so a read cannot interleave
 * with closing.
 */
package imagesource

import bytes.ByteSource
import bytes.FileSystems
import closing.Closeables
import metadata.SourceMetadata

class BufferedDecodeSource(
    val bufferedSource: ByteSource?,
    val factory: () -> Any?,
    val sourceMetadata: SourceMetadata?
) : DecodeSource() {

    var closed = false

    override fun metadata(): SourceMetadata? {
        return sourceMetadata
    }

    @Synchronized
    override fun close() {
        // The flag is set before the source is closed, so a later source() call fails with
        // IllegalStateException "closed" even while closing is still under way.
        closed = true
        val source = bufferedSource
        if (source != null) {
            Closeables.closeQuietly(source)
        }
    }

    @Synchronized
    override fun source(): ByteSource {
        check(!closed) { "closed" }
        val current = bufferedSource
        if (current == null) {
            // There is no file to read here, so a missing source ends in a NullPointerException.
            FileSystems.SYSTEM.source(null!!)
        }
        return current
    }
}
