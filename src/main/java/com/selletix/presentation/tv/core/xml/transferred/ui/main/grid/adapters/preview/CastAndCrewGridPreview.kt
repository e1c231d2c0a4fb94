/*
 * Wraps a crew response, its formatted summary and its current-asset data as a grid item keyed by
 * the crew id, parceled in a fixed order.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview

import android.os.Parcel
import android.os.Parcelable
import app.handler.SwitchingParcelCreator
import com.lordeLio.dto.assets.CrewResponse
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreviewWithId
import com.ixdezo.android.core.objects.SpannableBuilder

data class CastAndCrewGridPreview(
    val crew: CrewResponse,
    val shortInfo: SpannableBuilder,
    val currentAssetData: CrewCurrentPreview
) : WidgetPreviewWithId, Parcelable {

    override val id: String = crew.id

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(crew, flags)
        dest.writeParcelable(shortInfo, flags)
        // Written inline instead of through writeParcelable, so no class name comes before these
        // fields; a reader must read crew, then shortInfo, then these fields in this same order.
        currentAssetData.writeToParcel(dest, flags)
    }

    companion object {
        // Shared creator; the number selects which preview type it builds
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<CastAndCrewGridPreview> =
            SwitchingParcelCreator(14) as Parcelable.Creator<CastAndCrewGridPreview>
    }
}
