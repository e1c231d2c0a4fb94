/*
 * Implements BannerRepository with every method delegating to BannerApi unchanged, adding no
 * mapping, caching or scheduling, so callers get the API layer's Single and Completable streams as
 * they are.
 */
package com.brimetec.data.banner

import bannerapi.BannerApi
import bannerrepository.BannerRepository
import com.ixdezo.android.domain.model.banner.TVBanner
import io.reactivex.Completable
import io.reactivex.Single

class BannerRepositoryIml(private val bannerApi: BannerApi) : BannerRepository {
    override fun getAuthorizedUserBanners(): Single<List<TVBanner.TVBannerItem>> =
        bannerApi.getAuthorizedUserBanners()

    override fun getUnauthorizedUserBanners(): Single<List<TVBanner.TVBannerItem>> =
        bannerApi.getUnauthorizedUserBanners()

    override fun bannerActionClick(bannerId: String): Completable =
        bannerApi.bannerActionClick(bannerId)

    override fun bannerCloseClick(bannerId: String): Completable =
        bannerApi.bannerCloseClick(bannerId)
}
