// Stands in for the missing banner repository contract, written from BannerRepositoryIml and AuthorizedUserBannerActionUseCase.
package bannerrepository

import com.ixdezo.android.domain.model.banner.TVBanner
import io.reactivex.Completable
import io.reactivex.Single

interface BannerRepository {
    fun getAuthorizedUserBanners(): Single<List<TVBanner.TVBannerItem>>

    fun getUnauthorizedUserBanners(): Single<List<TVBanner.TVBannerItem>>

    fun bannerActionClick(bannerId: String): Completable

    fun bannerCloseClick(bannerId: String): Completable
}
