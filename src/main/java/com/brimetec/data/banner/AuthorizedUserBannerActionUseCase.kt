/*
 * Passes banner action and close clicks, by banner id, straight to BannerRepository and returns
 * its result.
 */
package com.brimetec.data.banner

import bannerrepository.BannerRepository

class AuthorizedUserBannerActionUseCase(
    private val bannerRepository: BannerRepository,
) {
    fun bannerActionClick(bannerId: String) = bannerRepository.bannerActionClick(bannerId)

    fun bannerCloseClick(bannerId: String) = bannerRepository.bannerCloseClick(bannerId)
}
