/*
 * Restores PackageExpired from three strings read in sequence.
 */
package com.selletix.presentation.tv.core.xml.base.event

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.xml.base.event.AccountErrorPlayActionEvent.PackageExpired

class PackageExpiredCreator : Parcelable.Creator<PackageExpired> {
    /**
     * The three reads must follow the order the strings were written; each may come back null and
     * is passed on unchanged.
     */
    override fun createFromParcel(parcel: Parcel): PackageExpired = PackageExpired(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun newArray(size: Int): Array<PackageExpired?> = arrayOfNulls(size)
}
