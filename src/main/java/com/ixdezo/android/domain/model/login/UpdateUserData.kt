/*
 * Defines two parcelable payloads for updating a user's profile, one for adults and one for kids,
 * under a sealed parent so callers can branch exhaustively on which kind they hold. Each subclass
 * writes its fields to a Parcel in a fixed order, and its CREATOR reads them back in exactly that
 * order, so both sides must change together. Gender travels as a presence flag followed by its
 * enum name, and birthday as a serialized Date.
 */
package com.ixdezo.android.domain.model.login

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

sealed class UpdateUserData() : Parcelable {

    /**
     * firstName is the only required string; birthday has no default, so callers must pass it
     * explicitly, even as null.
     */
    data class Adult(
        val id: String? = null,
        val firstName: String,
        val lastName: String? = null,
        val nickname: String? = null,
        val emailAddress: String? = null,
        val gender: Gender? = null,
        val birthday: Date?,
        val pictureUrl: String? = null,
        val password: String? = null,
        val verifiedAge: String? = null
    ) : UpdateUserData() {


        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Adult> = object : Parcelable.Creator<Adult> {
                override fun createFromParcel(parcel: Parcel): Adult {
                    // Arguments mirror writeToParcel field by field; firstName is asserted
                    // non-null, so a parcel carrying null there throws on read.
                    return Adult(
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else Gender.valueOf(parcel.readString() as String),
                        parcel.readSerializable() as Date?,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<Adult?> {
                    // Returns an array of nulls of the requested size for the framework to fill.
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(firstName)
            dest.writeString(lastName)
            dest.writeString(nickname)
            dest.writeString(emailAddress)
            // Flag 0 means no gender and nothing follows; flag 1 is followed by the constant's
            // name, which Gender.valueOf must recognise when reading.
            if (gender == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeString(gender.name)
            }
            // writeSerializable also accepts null, which the reader casts back to Date?.
            dest.writeSerializable(birthday)
            dest.writeString(pictureUrl)
            dest.writeString(password)
            dest.writeString(verifiedAge)
        }
    }

    /**
     * Carries a smaller field set than Adult, with nickname as the only required value.
     */
    data class Kids(
        val id: String? = null,
        val nickname: String,
        val gender: Gender? = null,
        val birthday: Date? = null,
        val pictureUrl: String? = null
    ) : UpdateUserData() {


        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Kids> = object : Parcelable.Creator<Kids> {
                override fun createFromParcel(parcel: Parcel): Kids {
                    // Reads in the writer's order: id, nickname, gender flag then name, birthday,
                    // pictureUrl.
                    return Kids(
                        parcel.readString(),
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else Gender.valueOf(parcel.readString() as String),
                        parcel.readSerializable() as Date?,
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<Kids?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(nickname)
            if (gender == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeString(gender.name)
            }
            dest.writeSerializable(birthday)
            dest.writeString(pictureUrl)
        }
    }
}
