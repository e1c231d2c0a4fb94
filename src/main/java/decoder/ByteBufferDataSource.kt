package decoder

import android.media.MediaDataSource
import java.nio.ByteBuffer

/**
 * A media data source over an in-memory video: MediaUtils hands it to MediaExtractor and
 * MediaMetadataRetriever when the frame decoder's input is a ByteBuffer. Reads copy from the
 * buffer at the asked position; a position at or past the buffer's limit is the end (-1).
 */
class ByteBufferDataSource(private val buffer: ByteBuffer) : MediaDataSource() {

    override fun readAt(position: Long, bytes: ByteArray, offset: Int, size: Int): Int {
        if (position >= buffer.limit()) return -1
        buffer.position(position.toInt())
        val count = minOf(size, buffer.remaining())
        buffer.get(bytes, offset, count)
        return count
    }

    override fun getSize(): Long = buffer.limit().toLong()

    override fun close() = Unit
}
