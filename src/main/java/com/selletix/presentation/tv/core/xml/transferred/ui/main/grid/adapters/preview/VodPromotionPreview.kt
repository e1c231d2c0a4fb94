/*
 * Carries the fields of a promotion preview. @Parcelize generates its parcel code and CREATOR, and
 * the Parcelable contract comes through WidgetPreviewExpanded. As a plain class it compares by
 * identity.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview

import android.os.Parcelable
import com.lordeLio.dto.assets.AssetType
import com.lordeLio.dto.promozone.LanguageLocalizedElementsEntity
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreviewExpanded
import kotlinx.parcelize.Parcelize

@Parcelize
class VodPromotionPreview(
    override val id: String,
    val providerName: String,
    val assetType: AssetType,
    val images: List<Parcelable>,
    val title: String,
    val subtitle: String,
    val languageLocalizedElementsEntity: LanguageLocalizedElementsEntity,
    val contentGroupId: String,
) : WidgetPreviewExpanded {

    override val type get(): String = AssetType.updateTypeForTV(assetType).jsonName.lowercase()

    /**
     * Zero means the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
