/*
 * Groups the audio-and-video buffer settings with the startup and restart thresholds and parcels
 * them. The nested config is written first through its own writeToParcel and read back first
 * through its CREATOR, so both sides share one parcel cursor and must keep the same order. The
 * no-argument constructor uses the nested default with thresholds of 2,500 ms and 5,000 ms.
 */
package tv.oneplusone.player.core.model.config.buffer

import android.os.Parcel
import android.os.Parcelable

data class BufferConfig(
    val audioAndVideo: BufferMediaTypeConfig,
    val startupThresholdMs: Int,
    val restartThresholdMs: Int,
) : Parcelable {
    constructor() : this(
        audioAndVideo = BufferMediaTypeConfig(),
        startupThresholdMs = 2_500,
        restartThresholdMs = 5_000,
    )

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        audioAndVideo.writeToParcel(dest, flags)
        dest.writeInt(startupThresholdMs)
        dest.writeInt(restartThresholdMs)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BufferConfig> = object : Parcelable.Creator<BufferConfig> {
            override fun createFromParcel(parcel: Parcel): BufferConfig =
                BufferConfig(
                    audioAndVideo = BufferMediaTypeConfig.CREATOR.createFromParcel(parcel),
                    startupThresholdMs = parcel.readInt(),
                    restartThresholdMs = parcel.readInt(),
                )

            override fun newArray(size: Int): Array<BufferConfig?> = arrayOfNulls(size)
        }
    }
}
