package banner.resolve

import com.ixdezo.android.domain.model.content.AvocadoBanner
import com.ixdezo.android.domain.model.content.BannerProvider

/**
 * The List<String> argument is passed where List<String?> is expected, which Kotlin allows because
 * List is covariant.
 */
fun resolveBanner(provider: BannerProvider, type: Int, bannerType: List<String>): AvocadoBanner? {
    return provider.findBannerByTypes(type = type, bannerTypesList = bannerType)
}

// Default implementation: no banner is resolved for the requested types.
fun BannerProvider.findBannerByTypes(type: Int, bannerTypesList: List<String?>): AvocadoBanner? = null
