/*
 * Rebuilds a CompilationGridPreview from a Parcel by reading a filter, two enum names and three
 * strings in a fixed order. That order must match the order in which they were written.
 */
package ads.thumbnails

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.CompilationGridPreview
import com.ixdezo.android.domain.model.content.ContentGroup
import com.ixdezo.android.domain.model.filter.QuickFilter

class CompilationGridPreviewCreator : Parcelable.Creator<CompilationGridPreview> {

    override fun createFromParcel(parcel: Parcel): CompilationGridPreview {
        val quickFilter = parcel.readParcelable<QuickFilter>(
            CompilationGridPreview::class.java.classLoader
        )
        // valueOf throws if the stored name matches no constant, and !! throws on a null string.
        val compilationCardRatio = ContentGroup.ImageAspectRatio.valueOf(parcel.readString()!!)
        val compilationType = ContentGroup.Type.valueOf(parcel.readString()!!)
        val title = parcel.readString()
        val text = parcel.readString()
        val deeplink = parcel.readString()

        // Every value read is required, so a null filter or string throws NullPointerException
        // here.
        return CompilationGridPreview(
            filter = quickFilter!!,
            compilationAspectRatio = compilationCardRatio,
            contentGroupType = compilationType,
            contentGroupId = title!!,
            id = text!!,
            providerName = deeplink!!
        )
    }

    override fun newArray(size: Int): Array<CompilationGridPreview?> {
        return arrayOfNulls(size)
    }
}
