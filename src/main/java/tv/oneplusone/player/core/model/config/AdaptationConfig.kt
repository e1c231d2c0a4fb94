/*
 * Holds adaptive-bitrate settings for playback and carries them across process boundaries as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must stay in step: seven ints go out in
 * declaration order, with booleans stored as 1 or 0, then a presence flag, then the nested
 * experimental config only when it exists. The single-argument constructor takes the startup
 * bitrate and fills every other field with a default.
 */
package tv.oneplusone.player.core.model.config

import android.os.Parcel
import android.os.Parcelable
import tv.oneplusone.player.core.helpers.debug.model.ExperimentalAdaptationConfig

data class AdaptationConfig(
    val startupBitrate: Int,
    val minDurationForQualityIncreaseMs: Int,
    val maxSelectableVideoBitrate: Int,
    val isRebufferingAllowed: Boolean,
    val preload: Boolean,
    val experimentalBandwidthMeter: Boolean,
    val resetToInitialBitrate: Boolean,
    val experimentalAdaptationConfig: ExperimentalAdaptationConfig?,
) : Parcelable {
    /**
     * Defaults wait 7,000 ms before a quality increase, cap selectable video bitrate at 7,000,000,
     * allow rebuffering and preload, leave both experimental switches off and set no experimental
     * config.
     */
    constructor(startupBitrate: Int) : this(
        startupBitrate = startupBitrate,
        minDurationForQualityIncreaseMs = 7000,
        maxSelectableVideoBitrate = 7_000_000,
        isRebufferingAllowed = true,
        preload = true,
        experimentalBandwidthMeter = false,
        resetToInitialBitrate = false,
        experimentalAdaptationConfig = null,
    )

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(startupBitrate)
        dest.writeInt(minDurationForQualityIncreaseMs)
        dest.writeInt(maxSelectableVideoBitrate)
        dest.writeInt(if (isRebufferingAllowed) 1 else 0)
        dest.writeInt(if (preload) 1 else 0)
        dest.writeInt(if (experimentalBandwidthMeter) 1 else 0)
        dest.writeInt(if (resetToInitialBitrate) 1 else 0)
        // The leading 1 or 0 tells the reader whether nested bytes follow, so a null config writes
        // one int and nothing else.
        experimentalAdaptationConfig?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdaptationConfig> = object : Parcelable.Creator<AdaptationConfig> {
            override fun createFromParcel(parcel: Parcel): AdaptationConfig =
                AdaptationConfig(
                    startupBitrate = parcel.readInt(),
                    minDurationForQualityIncreaseMs = parcel.readInt(),
                    maxSelectableVideoBitrate = parcel.readInt(),
                    isRebufferingAllowed = parcel.readInt() != 0,
                    preload = parcel.readInt() != 0,
                    experimentalBandwidthMeter = parcel.readInt() != 0,
                    resetToInitialBitrate = parcel.readInt() != 0,
                    experimentalAdaptationConfig = if (parcel.readInt() != 0) {
                        // The nested config reads from the current parcel position, so its own
                        // field order must match what its writeToParcel wrote at this point.
                        ExperimentalAdaptationConfig.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    },
                )

            override fun newArray(size: Int): Array<AdaptationConfig?> = arrayOfNulls(size)
        }
    }
}
