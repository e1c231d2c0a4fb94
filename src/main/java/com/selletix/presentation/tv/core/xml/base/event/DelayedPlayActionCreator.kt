/*
 * Restores DelayedPlayAction from a Parcel whose only content is a PlayOptions name stored as a
 * string.
 */
package com.selletix.presentation.tv.core.xml.base.event

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.xml.base.event.PlayActionEvent.DelayedPlayAction
import com.ixdezo.android.domain.model.asset.PlayOptions

class DelayedPlayActionCreator : Parcelable.Creator<DelayedPlayAction> {
    /**
     * A null string makes the cast throw before PlayOptions.valueOf is called; a stored name of a
     * PlayOptions value yields a DelayedPlayAction wrapping that value.
     */
    override fun createFromParcel(parcel: Parcel): DelayedPlayAction =
        DelayedPlayAction(
            PlayOptions.valueOf(parcel.readString() as String)
        )

    override fun newArray(size: Int): Array<DelayedPlayAction?> = arrayOfNulls(size)
}
