/*
 * Sets the forward buffer limits for a media type and parcels them as four ints in declaration
 * order, with the boolean stored as 1 or 0. The int constructor derives three fields from bits of
 * a mask and fixes the minimum forward duration at 50,000 ms.
 */
package tv.oneplusone.player.core.model.config.buffer

import android.os.Parcel
import android.os.Parcelable

data class BufferMediaTypeConfig(
    val minForwardDurationMs: Int,
    val maxForwardDurationMs: Int,
    val bufferSizeInByte: Int,
    val prioritizeTimeOverSize: Boolean,
) : Parcelable {
    /**
     * Bit 0x2 lowers max forward duration to 50,000 ms instead of 90,000, bit 0x4 sets the byte
     * size to 0 instead of 40,000,000, and bit 0x8 turns prioritizeTimeOverSize off; bit 0x1 is
     * not read.
     */
    constructor(bitmask: Int) : this(
        prioritizeTimeOverSize = (bitmask and 0x8) == 0,
        minForwardDurationMs = 50_000,
        maxForwardDurationMs = if ((bitmask and 0x2) != 0) 50_000 else 90_000,
        bufferSizeInByte = if ((bitmask and 0x4) != 0) 0 else 40_000_000
    )

    /**
     * 15 sets bits 0x1, 0x2, 0x4 and 0x8, giving a 50,000 ms max forward duration, a byte size of
     * 0 and prioritizeTimeOverSize false.
     */
    constructor() : this(15)

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(minForwardDurationMs)
        dest.writeInt(maxForwardDurationMs)
        dest.writeInt(bufferSizeInByte)
        dest.writeInt(if (prioritizeTimeOverSize) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BufferMediaTypeConfig> = object : Parcelable.Creator<BufferMediaTypeConfig> {
            // The arguments are positional, so the reads must follow min, max, size, flag, which
            // is the order writeToParcel uses.
            override fun createFromParcel(parcel: Parcel): BufferMediaTypeConfig =
                BufferMediaTypeConfig(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                )

            override fun newArray(size: Int): Array<BufferMediaTypeConfig?> = arrayOfNulls(size)
        }
    }
}
