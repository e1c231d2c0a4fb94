/*
 * Restores the RegularEmptyPreview singleton: one int is read and dropped, then the existing
 * object is returned, so every restore yields the same instance.
 */
package oneplusone.ui.tv.galrevia.recycler.preview.event

import android.os.Parcel
import android.os.Parcelable

class RegularEmptyPreviewCreator : Parcelable.Creator<SportEventBasePreview.EventsPeltaVioPreview.RegularEmptyPreview> {
    override fun createFromParcel(parcel: Parcel): SportEventBasePreview.EventsPeltaVioPreview.RegularEmptyPreview {
        // Skips one int; its value plays no part in the result.
        parcel.readInt()
        return SportEventBasePreview.EventsPeltaVioPreview.RegularEmptyPreview
    }

    override fun newArray(i: Int): Array<SportEventBasePreview.EventsPeltaVioPreview.RegularEmptyPreview?> {
        return arrayOfNulls(i)
    }
}
