package app.streaming.core

import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.promo.PromoBannerManager
import com.selletix.presentation.tv.promo.api.banner.TvAreaBannerPreview

/**
 * Orders a manager's area banners: the promo the manager has selected comes first, the others keep
 * their order (the sort is stable). [kind] is the comparator's case; the manager's banner list builds
 * case 3.
 */
class BannerComparator(
    private val manager: PromoBannerManager,
    private val kind: Int,
) : Comparator<TvAreaBannerPreview> {

    override fun compare(first: TvAreaBannerPreview, second: TvAreaBannerPreview): Int =
        rank(first).compareTo(rank(second))

    private fun rank(preview: TvAreaBannerPreview): Int {
        val selected = manager.stateFlow.value.promoId
        val promoId = (preview as? TvAreaBannerPreview.PromoBannerPreview)?.areaBanner?.promoOrderId
        return if (selected.isNotEmpty() && promoId == selected) 0 else 1
    }
}
