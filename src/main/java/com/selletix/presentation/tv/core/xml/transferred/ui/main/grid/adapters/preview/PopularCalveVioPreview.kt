/*
 * Holds the fields of a popular preview exposed through WidgetPreviewExpanded. @Parcelize
 * generates its parcel code from the constructor properties in their listed order. As a data class
 * it compares by all twenty properties, including the SpannableBuilder fields.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview

import android.os.Parcelable
import com.lordeLio.dto.assets.AssetType
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreviewExpanded
import com.ixdezo.android.core.objects.SpannableBuilder
import kotlinx.parcelize.Parcelize

@Parcelize
data class PopularCalveVioPreview(
    override val id: String,
    val providerName: String,
    val assetType: AssetType,
    val images: List<Parcelable>,
    val title: String,
    val content: SpannableBuilder,
    val plot: String,
    val lastLocation: Int,
    val duration: Int,
    val availability: String,
    val availabilityColor: Int,
    val episodeNumber: Int?,
    val isPopular: Boolean,
    val channelLogo: String,
    val playInfo: SpannableBuilder,
    val ratingInfo: SpannableBuilder,
    val purchased: Boolean,
    val ageRating: String,
    val contentGroupId: String,
    val watched: Boolean
) : Parcelable, WidgetPreviewExpanded {

    /**
     * Computed on each access: the asset type is passed through AssetType.updateTypeForTV, and its
     * jsonName is lowercased.
     */
    override val type get(): String = AssetType.updateTypeForTV(assetType).jsonName.lowercase()
}
