/*
 * Parcelable.Creator for ProblemWhenLoadingNextChannelEvent.
 */
package com.selletix.presentation.tv.core.xml.base.event

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.xml.base.event.PlayActionEvent.ProblemWhenLoadingNextChannelEvent

class ProblemWhenLoadingNextChannelEventCreator : Parcelable.Creator<ProblemWhenLoadingNextChannelEvent> {
    override fun createFromParcel(parcel: Parcel): ProblemWhenLoadingNextChannelEvent =
        parcel.readInt().run {
            ProblemWhenLoadingNextChannelEvent()
        }

    override fun newArray(size: Int): Array<ProblemWhenLoadingNextChannelEvent?> =
        arrayOfNulls(size)
}
