/*
 * Parcelable live-stream settings made up of an optional live edge offset, a window duration and a
 * desiredLatencyValue set only through the two-argument constructor. Parceling writes a presence
 * flag, the offset when it is present, then the window. desiredLatencyValue is declared outside
 * the primary constructor, so it plays no part in equals, hashCode, copy or the parcel.
 */
package tv.oneplusone.player.core.model.config.live

import android.os.Parcel
import android.os.Parcelable

/**
 * The configuration for live streams.
 *
 * @property liveEdgeOffset the live edge offset.
 * @property liveWindowDurationMs the live window duration in milliseconds
 */
data class LiveConfig(
    val liveEdgeOffset: Double?,
    val liveWindowDurationMs: Long,
) : Parcelable {
    constructor() : this(
        liveEdgeOffset = null,
        liveWindowDurationMs = 60_000L,
    )

    /**
     * The desired live latency travels beside the offset; the window keeps its 60,000 ms default.
     */
    var desiredLatencyValue: Int = 0
        private set

    /**
     * desiredLatencyValue is assigned after the primary constructor runs and otherwise stays 0.
     */
    constructor(desiredLatencyValue: Int, liveEdgeOffset: Double?) : this(
        liveEdgeOffset = liveEdgeOffset,
        liveWindowDurationMs = 60_000L,
    ) {
        this.desiredLatencyValue = desiredLatencyValue
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 1 followed by the double marks a present offset; a single 0 marks null.
        liveEdgeOffset?.let {
            dest.writeInt(1)
            dest.writeDouble(it)
        } ?: dest.writeInt(0)
        dest.writeLong(liveWindowDurationMs)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveConfig> = object : Parcelable.Creator<LiveConfig> {
            override fun createFromParcel(parcel: Parcel): LiveConfig {
                // The flag must be read before the optional double so that the following readLong
                // lands on the window duration.
                val liveEdgeOffset = if (parcel.readInt() != 0) {
                    parcel.readDouble()
                } else {
                    null
                }
                return LiveConfig(
                    liveEdgeOffset = liveEdgeOffset,
                    liveWindowDurationMs = parcel.readLong(),
                )
            }

            override fun newArray(size: Int): Array<LiveConfig?> = arrayOfNulls(size)
        }
    }
}
