/*
 * A user account record that Android can pass between components as a Parcel. writeToParcel writes
 * each property in constructor order, and the Parcel constructor reads them back in that same
 * order. CREATOR hands that constructor to the framework. Nullable Booleans and the Gender are
 * preceded by a presence flag. fullName and isLoggedIn are computed from the stored fields on each
 * access.
 */
package com.ixdezo.android.domain.model.login

import android.os.Parcel
import android.os.Parcelable

data class User(
    var sessionId: String,
    val id: String,
    val accountId: String = "",
    val isOtpAuth: Boolean,
    val avatar: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    var email: String? = null,
    var hasEmail: Boolean = false,
    var nickname: String? = null,
    val isAdmin: Boolean? = true,
    var isPinCodeEntered: Boolean? = false,
    var pinCode: String? = null,
    var gender: Gender? = null,
    var birthDate: String? = null,
    var userType: UserType = UserType.ADULT,
    var hasPassword: Boolean = false,
    val mobile: String = "",
    val externalAccountId: String = "",
    val profileUid: String = "",
    val isUserBlocked: Boolean,
    val status: String? = "Unknown",
    val verifiedAge: String?
) : Parcelable {

    /**
     * Reads must stay in the exact order writeToParcel writes, since Parcel has no field names;
     * the `!!` reads throw if a non-null String comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else Gender.valueOf(parcel.readString()!!),
        parcel.readString(),
        UserType.valueOf(parcel.readString()!!),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString()
    )

    /**
     * With firstName null and lastName "Smith", the template gives " Smith", and trimStart turns
     * it into "Smith".
     */
    val fullName: String get() = "${firstName.orEmpty()} ${lastName.orEmpty()}".trimStart()

    /**
     * A null email gives false, because `null == false` is false; "Anonymous" also gives false;
     * any other email gives true.
     */
    val isLoggedIn: Boolean get() = email?.equals(ANONYMOUS_EMAIL, ignoreCase = true) == false

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sessionId)
        parcel.writeString(id)
        parcel.writeString(accountId)
        parcel.writeInt(if (isOtpAuth) 1 else 0)
        parcel.writeString(avatar)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(email)
        parcel.writeInt(if (hasEmail) 1 else 0)
        parcel.writeString(nickname)

        // A 0 marks null and stops there; a 1 is followed by the value, matching the flag check in
        // the constructor.
        if (isAdmin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isAdmin) 1 else 0)
        }

        if (isPinCodeEntered == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isPinCodeEntered == true) 1 else 0)
        }

        parcel.writeString(pinCode)

        if (gender == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum travels by constant name and is restored with valueOf, which throws if the
            // name is unknown.
            parcel.writeString(gender?.name)
        }

        parcel.writeString(birthDate)
        parcel.writeString(userType.name)
        parcel.writeInt(if (hasPassword) 1 else 0)
        parcel.writeString(mobile)
        parcel.writeString(externalAccountId)
        parcel.writeString(profileUid)
        parcel.writeInt(if (isUserBlocked) 1 else 0)
        parcel.writeString(status)
        parcel.writeString(verifiedAge)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * isLoggedIn compares email against this case-insensitively.
         */
        const val ANONYMOUS_EMAIL = "anonymous"

        @JvmField
        val CREATOR: Parcelable.Creator<User> = object : Parcelable.Creator<User> {
            override fun createFromParcel(parcel: Parcel): User {
                return User(parcel)
            }

            override fun newArray(size: Int): Array<User?> {
                return arrayOfNulls(size)
            }
        }
    }
}
