/*
 * Rebuilds a ContentAreaWithIconPreview from a Parcel in the fixed order ContentArea, string, int,
 * flag, string, and creates null-filled arrays of the requested size.
 */
package tv.oneplusone.ui.menu.ui.model

import android.os.Parcel
import android.os.Parcelable
import com.ixdezo.android.domain.model.content.ContentArea

class ContentAreaWithIconPreviewCreator : Parcelable.Creator<MenuItemPreview.ContentAreaWithIconPreview> {
    override fun createFromParcel(parcel: Parcel): MenuItemPreview.ContentAreaWithIconPreview {
        return with(parcel) {
            // The third value is a plain int that is passed on unchanged. Only the fourth int is
            // turned into a Boolean, so 2 there still gives true.
            MenuItemPreview.ContentAreaWithIconPreview(
                readParcelable<ContentArea>(MenuItemPreview.ContentAreaWithIconPreview::class.java.classLoader) as ContentArea,
                readString(),
                readInt(),
                readInt() != 0,
                readString()
            )
        }
    }

    override fun newArray(size: Int): Array<MenuItemPreview.ContentAreaWithIconPreview?> {
        return arrayOfNulls(size)
    }

}
