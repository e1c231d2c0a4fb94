/*
 * Rebuilds PlaybackData from a Parcel by reading its values in a fixed order, so the reads here
 * must match, one for one and type for type, the order the data was written in. Any drift shifts
 * every later value.
 */
package playback.parcel

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.selletix.presentation.tv.playback.api.model.PlaybackData
import com.selletix.presentation.tv.playback.api.model.live.LiveAdditional
import com.selletix.presentation.tv.playback.api.model.vod.VodAdditional
import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.asset.StreamAspectRatio

class PlaybackDataCreator : Parcelable.Creator<PlaybackData> {

    /**
     * Booleans arrive as ints, where nonzero means true. The two additionals and the nullable
     * Boolean near the end each come after an int flag, where 0 means null. Enum names are read
     * with !!, so a null name throws.
     */
    override fun createFromParcel(parcel: Parcel) = PlaybackData(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        Asset.AssetType.valueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.readLong(),
        parcel.readInt(),
        StreamAspectRatio.valueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcelableCreator<VodAdditional>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<LiveAdditional>().createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun newArray(size: Int): Array<PlaybackData?> = arrayOfNulls(size)
}
