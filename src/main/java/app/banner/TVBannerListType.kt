package app.banner

import com.ixdezo.android.domain.model.banner.TVBanner
import wj.a_2

/**
 * Binds the generic type to a list of banner items.
 */
class TVBannerListType : a_2<List<TVBanner.TVBannerItem>>()
