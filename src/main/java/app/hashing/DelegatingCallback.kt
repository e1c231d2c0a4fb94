package app.hashing

import app.backfill.ChannelList
import io.reactivex.functions.Function
import tariff.ui.DispatchingAction as ChannelListLoader
import androidx.media3.common.util.ListenerSet.Event as ListenerEvent
import androidx.media3.common.Player.Listener as PlayerListener
import androidx.media3.common.VideoSize

/**
 * Forwards each interface call to the wrapped target, picked by [switchCase]
 */
class DelegatingCallback(
    val target: Any,
    val switchCase: Int
) : Function<Any?, Any?>, ListenerEvent<Any?> {
    /**
     * switchCase picks both the cast applied to target and the expected result type; a mismatch
     * throws ClassCastException here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(o: Any): Any? {
        return when (switchCase) {
            0 -> {
                val invoke = target as ChannelListLoader
                invoke.invoke(o) as ChannelList
            }
            else -> throw IllegalArgumentException("DelegatingCallback case " + switchCase)
        }
    }

    /**
     * target holds the event payload and the listener receives it; every unlisted case is treated
     * as a video size change.
     */
    override fun invoke(listener: Any) {
        when (switchCase) {
            else -> {
                val videoSize = target as VideoSize
                (listener as PlayerListener).onVideoSizeChanged(videoSize)
            }
        }
    }

}
