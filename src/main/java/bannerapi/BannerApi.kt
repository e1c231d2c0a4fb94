// Stands in for the missing banner API contract (the back end's banner calls), written from BannerRepositoryIml, its one caller.
package bannerapi

import com.ixdezo.android.domain.model.banner.TVBanner
import io.reactivex.Completable
import io.reactivex.Single

interface BannerApi {
    fun getAuthorizedUserBanners(): Single<List<TVBanner.TVBannerItem>>

    fun getUnauthorizedUserBanners(): Single<List<TVBanner.TVBannerItem>>

    fun bannerActionClick(bannerId: String): Completable

    fun bannerCloseClick(bannerId: String): Completable
}
