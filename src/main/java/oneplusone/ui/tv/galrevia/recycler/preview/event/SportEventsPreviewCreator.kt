/*
 * Restores a SportEventsPreview by reading, in order, a SportEventsWithoutTeamPreview, two Team
 * values and a boolean from the same parcel, with no presence flags, so none of them can be null.
 */
package oneplusone.ui.tv.galrevia.recycler.preview.event

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

class SportEventsPreviewCreator : Parcelable.Creator<SportEventBasePreview.EventsPeltaVioPreview.SportEventsPreview> {
    override fun createFromParcel(parcel: Parcel): SportEventBasePreview.EventsPeltaVioPreview.SportEventsPreview {
        // The Team reads are positional, so their order decides which constructor slot each team
        // fills; any non-zero int reads as true.
        return SportEventBasePreview.EventsPeltaVioPreview.SportEventsPreview(parcelableCreator<SportEventBasePreview.EventsPeltaVioPreview.SportEventsWithoutTeamPreview>().createFromParcel(parcel), parcelableCreator<SportEventBasePreview.Team>().createFromParcel(parcel), parcelableCreator<SportEventBasePreview.Team>().createFromParcel(parcel), parcel.readInt() != 0)
    }

    override fun newArray(i: Int): Array<SportEventBasePreview.EventsPeltaVioPreview.SportEventsPreview?> {
        return arrayOfNulls(i)
    }
}
