/*
 * Describes a compilation tile: the quick filter it opens, its image aspect ratio, its
 * content-group type and id, and its provider name, plus a shared NULL instance.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview

import android.os.Parcel
import android.os.Parcelable
import ads.thumbnails.CompilationGridPreviewCreator
import com.lordeLio.dto.assets.AssetType
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreviewExpanded
import com.ixdezo.android.domain.model.content.ContentGroup
import com.ixdezo.android.domain.model.filter.QuickFilter

data class CompilationGridPreview(
    val filter: QuickFilter,
    val compilationAspectRatio: ContentGroup.ImageAspectRatio,
    val contentGroupType: ContentGroup.Type,
    val contentGroupId: String,
    override val id: String,
    val providerName: String
) : WidgetPreviewExpanded, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompilationGridPreview> = CompilationGridPreviewCreator()

        /**
         * Because this is a data class, comparing an item with NULL checks all six fields, not
         * just the "NULL" id.
         */
        val NULL = CompilationGridPreview(
            QuickFilter.ContentGroup("", "", "", "", "", "", ""),
            ContentGroup.ImageAspectRatio.VERTICAL,
            ContentGroup.Type.UNDEFINED,
            "",
            "NULL",
            "ProviderName"
        )
    }

    /**
     * Computed once per instance from AssetType.Unknown, so every compilation reports the same
     * type string whatever its group type.
     */
    override val type: String = AssetType.updateTypeForTV(AssetType.Unknown).jsonName.lowercase()

    override fun describeContents(): Int = 0

    /**
     * writeParcelable stores the filter together with its class name, and the enums go by name;
     * the creator must read in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(filter, flags)
        dest.writeString(compilationAspectRatio.name)
        dest.writeString(contentGroupType.name)
        dest.writeString(contentGroupId)
        dest.writeString(id)
        dest.writeString(providerName)
    }
}
