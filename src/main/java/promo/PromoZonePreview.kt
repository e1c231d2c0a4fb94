package promo

import com.lordeLio.dto.promozone.LanguageLocalizedElementsEntity
import com.ixdezo.android.domain.model.image.Image

/**
 * One asset item of a promo zone as PromoZonePreviewMapper builds it: the item's own fields as the
 * response carries them, and the id of the zone it was loaded for.
 */
data class PromoZonePreview(
    val assetId: String?,
    val assetType: String?,
    val headline: String?,
    val message: String?,
    val images: List<Image>,
    val position: Int?,
    val languageLocalizedElementsEntity: LanguageLocalizedElementsEntity?,
    val promoZoneId: String,
)
