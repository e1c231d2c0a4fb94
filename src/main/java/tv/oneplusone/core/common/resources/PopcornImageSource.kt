/*
 * Carries an image reference (url, hex code and optional number) across Parcel boundaries with
 * hand-written serialization. CREATOR depends on the writer's exact layout, so changing either
 * side alone corrupts every later field.
 */
package tv.oneplusone.core.common.resources

import android.os.Parcel
import android.os.Parcelable

class PopcornImageSource(
    val url: String = "",
    val hexCode: String = "",
    val number: Int? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        // A leading int flag records whether number follows, so null survives the round trip; 0
        // means absent.
        if (number == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(number)
        }
        dest.writeString(hexCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PopcornImageSource> = object : Parcelable.Creator<PopcornImageSource> {
            override fun createFromParcel(parcel: Parcel): PopcornImageSource {
                // Read in the same order as writeToParcel: url, optional number, hexCode.
                val url = parcel.readString()!!
                val number = if (parcel.readInt() == 0) null else parcel.readInt()
                val hexCode = parcel.readString()!!
                return PopcornImageSource(url, hexCode, number)
            }

            override fun newArray(size: Int): Array<PopcornImageSource?> {
                return arrayOfNulls(size)
            }
        }
    }
}
