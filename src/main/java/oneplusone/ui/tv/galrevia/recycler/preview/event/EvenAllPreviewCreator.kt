/*
 * Rebuilds an EvenAllPreview from a parcel as five nullable strings followed by a
 * ContentGroupAllItemPreviewInfo parcelable, read in constructor order.
 */
package oneplusone.ui.tv.galrevia.recycler.preview.event

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.recycler.shared.element.items.content_groups.all.ContentGroupAllItemPreviewInfo

class EvenAllPreviewCreator : Parcelable.Creator<SportEventBasePreview.EvenAllPreview> {
    override fun createFromParcel(parcel: Parcel): SportEventBasePreview.EvenAllPreview {
        // The class loader of EvenAllPreview lets the nested parcelable class be resolved;
        // readParcelable returns null when a null was written.
        return SportEventBasePreview.EvenAllPreview(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readParcelable<ContentGroupAllItemPreviewInfo>(SportEventBasePreview.EvenAllPreview::class.java.classLoader))
    }

    override fun newArray(i: Int): Array<SportEventBasePreview.EvenAllPreview?> {
        return arrayOfNulls(i)
    }
}
