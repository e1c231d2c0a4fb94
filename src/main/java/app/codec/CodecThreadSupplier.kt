package app.codec

import android.os.HandlerThread
import androidx.media3.common.C
import com.google.common.base.Supplier

/**
 * Threads of an asynchronous MediaCodec adapter for one track type: kind 0 the callback thread,
 * any other kind the queueing thread.
 */
class CodecThreadSupplier(private val trackType: Int, private val kind: Int) : Supplier<HandlerThread> {

    override fun get(): HandlerThread {
        val prefix = if (kind == 0) "ExoPlayer:MediaCodecAsyncAdapter:" else "ExoPlayer:MediaCodecQueueingThread:"
        val label = StringBuilder(prefix)
        when (trackType) {
            C.TRACK_TYPE_AUDIO -> label.append("Audio")
            C.TRACK_TYPE_VIDEO -> label.append("Video")
            else -> label.append("Unknown(").append(trackType).append(")")
        }
        return HandlerThread(label.toString())
    }
}
