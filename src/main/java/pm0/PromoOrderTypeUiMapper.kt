// Stands in for the R8-merged mapper the code calls as pm0.toPromoOrderType.
package pm0

import com.ixdezo.android.domain.model.banner.promoBanner.PromoOrderType
import com.selletix.presentation.tv.packages.api.model.field.PromoOrderTypeUi

/**
 * The domain promo order kind of a screen's one: both enums hold the same constants, so the kind is
 * found by name, as app.subscription.SubscriptionFailureMapper maps the other way. The same mapping
 * stands as LanguageNameFormatter.toDomainPromoOrderType, inside a merged class whose other members
 * (copies of library internals, about 96 error lines) do not compile; pointing the product list there
 * would pull that class into the start's closure.
 */
fun PromoOrderTypeUi.toPromoOrderType(): PromoOrderType = PromoOrderType.valueOf(name)
