/*
 * Restores a CannotPlayManifest from a parcel that holds a single int.
 */
package com.selletix.presentation.tv.core.xml.base.event

class CannotPlayManifestCreator :
    android.os.Parcelable.Creator<AccountErrorPlayActionEvent.CannotPlayManifest> {
    override fun createFromParcel(parcel: android.os.Parcel): AccountErrorPlayActionEvent.CannotPlayManifest {
        // Reads exactly one int, so the writer must write exactly one int for this event.
        return AccountErrorPlayActionEvent.CannotPlayManifest(parcel.readInt())
    }

    override fun newArray(size: Int): Array<AccountErrorPlayActionEvent.CannotPlayManifest?> {
        return arrayOfNulls(size)
    }
}
