/*
 * Holds a snapshot of video playback statistics and carries it across Android Parcel boundaries.
 * The Parcel constructor reads the fields in exactly the order writeToParcel writes them, and
 * CREATOR calls that constructor when the platform unparcels an instance.
 */
package tv.oneplusone.player.core.helpers.debug.model

import android.os.Parcel
import android.os.Parcelable

data class DebugVideoMetadata(
    val videoResolution: String = "Undefined",
    val currentTrack: Int = 0,
    val countTrack: Int = 0,
    val bitrate: Long = 0,
    val codec: String = "Undefined",
    val decoder: String = "Undefined",
    val countDroppedFrames: Long = 0,
    val playerSpeed: Float = 1.0F
) : Parcelable {

    /**
     * A null string read here becomes an empty string, not the "Undefined" default. Because the
     * properties are non-null, a normal round trip restores every value exactly.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readFloat()
    )

    /**
     * The write order must match the constructor's read order field by field. Swapping any two
     * lines shifts every later value on the reading side.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(videoResolution)
        dest.writeInt(currentTrack)
        dest.writeInt(countTrack)
        dest.writeLong(bitrate)
        dest.writeString(codec)
        dest.writeString(decoder)
        dest.writeLong(countDroppedFrames)
        dest.writeFloat(playerSpeed)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DebugVideoMetadata> = object : Parcelable.Creator<DebugVideoMetadata> {
            override fun createFromParcel(parcel: Parcel): DebugVideoMetadata = DebugVideoMetadata(parcel)

            override fun newArray(size: Int): Array<DebugVideoMetadata?> = arrayOfNulls(size)
        }
    }
}
