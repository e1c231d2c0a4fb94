/*
 * Restores the EmptyEventsPreview singleton: one int is read and discarded, then the existing
 * object is returned, so every restore yields the same instance.
 */
package oneplusone.ui.tv.galrevia.recycler.preview.event

import android.os.Parcel
import android.os.Parcelable

class EmptyEventsPreviewCreator : Parcelable.Creator<SportEventBasePreview.EventsPeltaVioPreview.EmptyEventsPreview> {
    override fun createFromParcel(parcel: Parcel): SportEventBasePreview.EventsPeltaVioPreview.EmptyEventsPreview {
        // Skips one int; its value plays no part in the result.
        parcel.readInt()
        return SportEventBasePreview.EventsPeltaVioPreview.EmptyEventsPreview
    }

    override fun newArray(i: Int): Array<SportEventBasePreview.EventsPeltaVioPreview.EmptyEventsPreview?> {
        return arrayOfNulls(i)
    }
}
