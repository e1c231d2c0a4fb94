/*
 * Reconstructs an EventLiveOrRecordPreview by reading its fields strictly in constructor order:
 * four strings, an AssetAccessInfo, a ContentGroup.Type name, an EventType, a string, a long, a
 * string, an int, five strings, an optional participant list, an int and an optional int. Every
 * read advances the parcel, so this sequence must mirror the writer field for field; a read out of
 * step shifts all later values.
 */
package oneplusone.ui.tv.galrevia.recycler.preview.event

import android.os.Parcel
import android.os.Parcelable
import com.ixdezo.android.domain.model.asset.AssetAccessInfo
import com.ixdezo.android.domain.model.content.ContentGroup
import kotlinx.parcelize.parcelableCreator

class EventLiveOrRecordPreviewCreator : Parcelable.Creator<SportEventBasePreview.EventLiveOrRecordPreview> {
    override fun createFromParcel(parcel: Parcel): SportEventBasePreview.EventLiveOrRecordPreview {
        val readString = parcel.readString()
        val readString2 = parcel.readString()
        val readString3 = parcel.readString()
        val readString4 = parcel.readString()
        val assetAccessInfo = parcel.readParcelable<AssetAccessInfo>(SportEventBasePreview.EventLiveOrRecordPreview::class.java.classLoader)
        // The enum name must be present and valid, otherwise NullPointerException or
        // IllegalArgumentException is thrown.
        val valueOf = ContentGroup.Type.valueOf(parcel.readString()!!)
        // The class loader lets the stored EventType subclass be resolved.
        val eventType = parcel.readParcelable<EventType>(SportEventBasePreview.EventLiveOrRecordPreview::class.java.classLoader)
        val readString5 = parcel.readString()
        val readLong = parcel.readLong()
        val readString6 = parcel.readString()
        val readInt = parcel.readInt()
        val readString7 = parcel.readString()
        val readString8 = parcel.readString()
        val readString9 = parcel.readString()
        val readString10 = parcel.readString()
        val readString11 = parcel.readString()
        // The list is preceded by a presence flag: 0 leaves it null, any other value means a size
        // follows and then that many UiParticipant records, for example flag 1 and size 2 give two
        // entries.
        var arrayList: ArrayList<UiParticipant>? = null
        if (parcel.readInt() != 0) {
            val readInt2 = parcel.readInt()
            val arrayList2 = ArrayList<UiParticipant>(readInt2)
            for (i in 0 until readInt2) {
                // Each participant is decoded in place by its Parcelize creator, consuming its
                // fields from the same parcel.
                arrayList2.add(parcelableCreator<UiParticipant>().createFromParcel(parcel))
            }
            arrayList = arrayList2
        }
        val readInt3 = parcel.readInt()
        // The last argument is a nullable Int stored as a flag then a value: flag 0 yields null
        // and reads nothing more, otherwise the next int is the value.
        return SportEventBasePreview.EventLiveOrRecordPreview(readString, readString2, readString3, readString4, assetAccessInfo, valueOf, eventType, readString5, readLong, readString6, readInt, readString7, readString8, readString9, readString10, readString11, arrayList, readInt3, if (parcel.readInt() == 0) null else parcel.readInt())
    }

    override fun newArray(i: Int): Array<SportEventBasePreview.EventLiveOrRecordPreview?> {
        return arrayOfNulls(i)
    }
}
