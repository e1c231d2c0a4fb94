package rk

import com.selletix.feature.shared.promo_decorator.model.PromoUiDataModel

/**
 * The promo models last fetched, kept by app code.
 */
interface PromoLocalRepository {
    val cache: MutableMap<String, List<PromoUiDataModel>>
}
