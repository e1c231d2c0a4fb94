/*
 * Sealed banner model with two Parcelable cases: a full banner item and a singleton empty banner.
 * The item writes each nullable button, number or timestamp behind an int flag, 0 for null or 1
 * followed by the value, and its CREATOR reads the fields back in exactly that order. Nested
 * buttons and the banner type use their own parcel code. The empty banner writes one int, which
 * its reader consumes and discards.
 */
package com.ixdezo.android.domain.model.banner

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
sealed class TVBanner :Parcelable {
    /**
     * showed and timeWhenBannerShowed are the only var fields, so they can change after
     * construction; as constructor properties they still count in equals and hashCode.
     */
    @Keep
    data class TVBannerItem(
        val button: BannerButton? = null,
        val image: String? = null,
        val secondaryButton: BannerButton? = null,
        val bannerType: BannerType = BannerType.UNKNOWN,
        val name: String? = null,
        val id: String? = null,
        val promoBannerGroupId: String? = null,
        val position: Int? = null,
        val spId: String? = null,
        var showed: Boolean = false,
        var timeWhenBannerShowed: Long? = null
    ) : TVBanner(), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // A null button writes only 0, while a present one writes 1 and then its five fields,
            // which is why the reader checks the int before calling BannerButton.CREATOR.
            if (button == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                button.writeToParcel(dest, flags)
            }
            dest.writeString(image)
            if (secondaryButton == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                secondaryButton.writeToParcel(dest, flags)
            }
            bannerType.writeToParcel(dest, flags)
            dest.writeString(name)
            dest.writeString(id)
            dest.writeString(promoBannerGroupId)
            if (position == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(position)
            }
            dest.writeString(spId)
            // showed is non-nullable, so it is stored as 1 or 0 with no presence flag.
            dest.writeInt(if (showed) 1 else 0)
            if (timeWhenBannerShowed == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // The !! is needed because a var property is not smart-cast after its null check.
                dest.writeLong(timeWhenBannerShowed!!)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TVBannerItem>
            init {
                CREATOR = object : Parcelable.Creator<TVBannerItem> {
                    override fun createFromParcel(parcel: Parcel): TVBannerItem {
                        // Each argument reads in write order; for example, position 3 appears in
                        // the parcel as 1 then 3, and a null position as a single 0.
                        return TVBannerItem(
                            if (parcel.readInt() == 0) null else BannerButton.CREATOR.createFromParcel(
                                parcel
                            ),
                            parcel.readString(),
                            if (parcel.readInt() == 0) null else BannerButton.CREATOR.createFromParcel(
                                parcel
                            ),
                            BannerType.CREATOR.createFromParcel(parcel),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            if (parcel.readInt() == 0) null else parcel.readInt(),
                            parcel.readString(),
                            parcel.readInt() != 0,
                            if (parcel.readInt() != 0) parcel.readLong() else null
                        )
                    }

                    override fun newArray(size: Int): Array<TVBannerItem?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }
    }

    @Keep
    object EmptyTVBanner : TVBanner() {
        @JvmField
        val CREATOR: Parcelable.Creator<EmptyTVBanner>
        init {
            CREATOR = object : Parcelable.Creator<EmptyTVBanner> {
                override fun createFromParcel(parcel: Parcel): EmptyTVBanner {
                    // Consumes the int from writeToParcel so the parcel position stays aligned,
                    // then returns the single instance.
                    parcel.readInt()
                    return EmptyTVBanner
                }

                override fun newArray(size: Int): Array<EmptyTVBanner?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }
}
