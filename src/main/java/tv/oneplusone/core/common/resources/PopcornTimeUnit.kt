package tv.oneplusone.core.common.resources

import android.os.Parcel
import android.os.Parcelable

/** A calendar unit for promo cooldown periods; it travels through a parcel as its enum name. */
data class PopcornTimeUnit(val unit: TimeUnit) : Parcelable {

    enum class TimeUnit { SECONDS, MINUTES, HOURS, DAYS, WEEKS, MONTHS, YEARS }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(unit.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PopcornTimeUnit> = PopcornTimeUnitCreator
    }
}
