package com.brimetec.data.banner

import bannerapi.BannerApi
import bannerrepository.BannerRepository
import com.ixdezo.android.domain.model.banner.TVBanner
import vi0.a_2
import vi0.s_2

/**
 * Pure delegation to BannerApi; each result comes back untouched.
 */
class BannerRepositoryIml(private val bannerApi: BannerApi) : BannerRepository {
    /**
     * Authorized and unauthorized banners are separate API calls, never merged here.
     */
    override fun getAuthorizedUserBanners(): s_2<List<TVBanner.TVBannerItem>> =
        bannerApi.getAuthorizedUserBanners()

    override fun getUnauthorizedUserBanners(): s_2<List<TVBanner.TVBannerItem>> =
        bannerApi.getUnauthorizedUserBanners()

    override fun bannerActionClick(bannerId: String): a_2 =
        bannerApi.bannerActionClick(bannerId)

    override fun bannerCloseClick(bannerId: String): a_2 =
        bannerApi.bannerCloseClick(bannerId)
}
