/*
 * Wraps InfoBannerData so an info banner can act as an AreaElement.
 */
package com.ixdezo.android.domain.model.banner.info_banner

import com.ixdezo.android.domain.model.content.AreaElement

data class MobileInfoBanner(
    val bannerData: InfoBannerData
) : AreaElement
