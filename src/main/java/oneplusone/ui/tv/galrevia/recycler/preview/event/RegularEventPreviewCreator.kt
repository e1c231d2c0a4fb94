/*
 * Rebuilds a RegularEventPreview from four nullable strings, a required
 * SportEventsWithoutTeamPreview and an optional second one, each nested value read inline through
 * its Parcelize creator.
 */
package oneplusone.ui.tv.galrevia.recycler.preview.event

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

class RegularEventPreviewCreator : Parcelable.Creator<SportEventBasePreview.EventsPeltaVioPreview.RegularEventPreview> {
    override fun createFromParcel(parcel: Parcel): SportEventBasePreview.EventsPeltaVioPreview.RegularEventPreview {
        // The first nested preview has no presence flag and is always read; the second is preceded
        // by an int where 0 gives null and skips the nested read.
        return SportEventBasePreview.EventsPeltaVioPreview.RegularEventPreview(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcelableCreator<SportEventBasePreview.EventsPeltaVioPreview.SportEventsWithoutTeamPreview>().createFromParcel(parcel), if (parcel.readInt() == 0) null else parcelableCreator<SportEventBasePreview.EventsPeltaVioPreview.SportEventsWithoutTeamPreview>().createFromParcel(parcel))
    }

    override fun newArray(i: Int): Array<SportEventBasePreview.EventsPeltaVioPreview.RegularEventPreview?> {
        return arrayOfNulls(i)
    }
}
