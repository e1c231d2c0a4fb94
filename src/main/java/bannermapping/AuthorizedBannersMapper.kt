package bannermapping

import banner.GetBannerUseCase
import com.ixdezo.android.domain.model.banner.TVBanner

/**
 * The signed-in user's banners from the server read as the splash banner to show
 * (MainFragment maps its authorized banner request through it): the current one as
 * GetBannerUseCase.findCurrentBanner picks and marks it, or EmptyTVBanner when there is none,
 * so the screen goes straight on to home, as the anonymous path does with no banner left.
 * [kind] is the merged-lambda index the caller passes.
 */
class AuthorizedBannersMapper(val kind: Int) : (List<TVBanner.TVBannerItem>) -> TVBanner {

    override fun invoke(banners: List<TVBanner.TVBannerItem>): TVBanner =
        GetBannerUseCase.findCurrentBanner(banners) ?: TVBanner.EmptyTVBanner
}
