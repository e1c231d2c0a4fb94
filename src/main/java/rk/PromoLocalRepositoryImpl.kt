package rk

import com.selletix.feature.shared.promo_decorator.model.PromoUiDataModel

/**
 * The promo models last fetched, kept in memory by app code for as long as the process lives.
 */
class PromoLocalRepositoryImpl : PromoLocalRepository {
    override val cache: MutableMap<String, List<PromoUiDataModel>> = mutableMapOf()
}
