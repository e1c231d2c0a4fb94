/*
 * Holds three tuning values for an experimental adaptation estimator so they can travel in a
 * Parcel. writeToParcel writes int, float, int, and the Parcel constructor, which CREATOR calls,
 * reads them back in that same order.
 */
package tv.oneplusone.player.core.helpers.debug.model

import android.os.Parcel
import android.os.Parcelable

data class ExperimentalAdaptationConfig(
    val numberSamples: Int = 6,
    val percentile: Float = 0.5F,
    val minSampleForStartEstimate: Int = 8
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readInt()
    )

    /**
     * This order must mirror the Parcel constructor. The declared defaults apply only when an
     * instance is built in code, never after unparcelling.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(numberSamples)
        dest.writeFloat(percentile)
        dest.writeInt(minSampleForStartEstimate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExperimentalAdaptationConfig> =
            object : Parcelable.Creator<ExperimentalAdaptationConfig> {
                override fun createFromParcel(parcel: Parcel): ExperimentalAdaptationConfig =
                    ExperimentalAdaptationConfig(parcel)

                override fun newArray(size: Int): Array<ExperimentalAdaptationConfig?> = arrayOfNulls(size)
            }
    }
}
