/*
 * Builds several unrelated Parcelable types from a Parcel through one Parcelable.Creator, with the
 * type chosen by the integer fixed at construction. createFromParcel reads the fields in a fixed
 * order and passes them to the matching constructor. newArray returns a typed array for the same
 * kind. Each instance serves one kind, because creatorType never changes. The reads must match the
 * writer's order exactly, and an unknown kind makes both methods throw IllegalArgumentException.
 */
package app.parcel3

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.xml.base.event.PlayActionEvent
import com.selletix.presentation.tv.playback.api.model.PlaybackData
import android.os.Parcelable as EpgChannelAdapterItem
import com.selletix.presentation.tv.playback.ui.live.epg.grid.channels.RequestChannelFocusData
import com.selletix.presentation.tv.playback.ui.live.epg.grid.channels.RequestChannelFocusFocus
import com.selletix.presentation.tv.playback.ui.live.epg.grid.channels.ResponseAdapterItem
import com.selletix.presentation.tv.playback.ui.live.epg.grid.channels.ScrollToPositionRequest
import com.ixdezo.tv.ui.result.PlayResult

class ParcelableCreator : Parcelable.Creator<Any> {

    @JvmField
    val creatorType: Int

    constructor(type: Int) {
        this.creatorType = type
    }

    override fun createFromParcel(parcel: Parcel): Any {
        return when (creatorType) {
            // None of the three reads is asserted, so a parcelable written as null reaches
            // PlayResult as null.
            2 -> {
                val playbackData = parcel.readParcelable<PlaybackData>(PlayResult::class.java.classLoader)
                val onSuccessEvent = parcel.readParcelable<PlayActionEvent>(PlayResult::class.java.classLoader)
                val onErrorAuthorizationData = parcel.readParcelable<PlaybackData>(PlayResult::class.java.classLoader)

                PlayResult(playbackData, onSuccessEvent, onErrorAuthorizationData)
            }
            7 -> {
                val contentGroupId = parcel.readString()
                // Both strings may be null here, unlike kind 8, which asserts its group id.
                val categoryTitle = parcel.readString()

                RequestChannelFocusData(contentGroupId, categoryTitle)
            }
            8 -> {
                // The list is an int count followed by that many parcelables. A count of 0 gives
                // an empty list, and a null element fails the assertion and aborts the read.
                val epgChannelAdapterListSize = parcel.readInt()
                val epgChannelAdapterList = ArrayList<EpgChannelAdapterItem>(epgChannelAdapterListSize)
                repeat(epgChannelAdapterListSize) {
                    epgChannelAdapterList.add(parcel.readParcelable(RequestChannelFocusFocus::class.java.classLoader)!!)
                }
                val contentGroupId = parcel.readString()!!
                val categoryTitle = parcel.readString()

                RequestChannelFocusFocus(epgChannelAdapterList, contentGroupId, categoryTitle)
            }
            9 -> {
                val epgChannelAdapterListSize = parcel.readInt()
                val epgChannelAdapterList = ArrayList<EpgChannelAdapterItem>(epgChannelAdapterListSize)
                repeat(epgChannelAdapterListSize) {
                    epgChannelAdapterList.add(parcel.readParcelable(ScrollToPositionRequest::class.java.classLoader)!!)
                }
                // The item after the list must also be non-null.
                val responseAdapterItem = parcel.readParcelable<ResponseAdapterItem>(ScrollToPositionRequest::class.java.classLoader)!!

                ScrollToPositionRequest(epgChannelAdapterList, responseAdapterItem)
            }
            // The other creator types wait with their piece.
            else -> throw IllegalArgumentException("creatorType $creatorType")
        }
    }

    /**
     * The kinds here mirror createFromParcel, and every slot of the returned array starts as null.
     */
    override fun newArray(size: Int): Array<out Any?> {
        return when (creatorType) {
            2 -> arrayOfNulls<PlayResult>(size)
            7 -> arrayOfNulls<RequestChannelFocusData>(size)
            8 -> arrayOfNulls<RequestChannelFocusFocus>(size)
            9 -> arrayOfNulls<ScrollToPositionRequest>(size)
            else -> throw IllegalArgumentException("creatorType $creatorType")
        }
    }

}
