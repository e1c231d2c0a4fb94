/*
 * Carries a DRM error's asset id and playback type across Parcel boundaries, writing both as
 * strings and rebuilding them in the same order.
 */
package tv.oneplusone.player.core.error

import android.os.Parcel
import android.os.Parcelable

data class DrmErrorContext(
    val assetId: String?,
    val drmPlaybackType: DrmPlaybackType
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(assetId)
            // The type is stored by its enum name, and createFromParcel reads the fields in this
            // same order and restores it with valueOf.
            writeString(drmPlaybackType.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DrmErrorContext> = object : Parcelable.Creator<DrmErrorContext> {
            override fun createFromParcel(parcel: Parcel): DrmErrorContext =
                DrmErrorContext(
                    assetId = parcel.readString(),
                    drmPlaybackType = DrmPlaybackType.valueOf(parcel.readString()!!)
                )

            override fun newArray(size: Int): Array<DrmErrorContext?> = arrayOfNulls(size)
        }

        /**
         * Fallback context with no asset, treated as VOD.
         */
        val DEFAULT = DrmErrorContext(
            assetId = null,
            drmPlaybackType = DrmPlaybackType.VOD
        )
    }
}
