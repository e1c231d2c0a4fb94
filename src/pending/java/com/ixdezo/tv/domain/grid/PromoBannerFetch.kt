/*
 * Loads promo banners and returns an empty list when the request throws anything.
 */
package com.ixdezo.tv.domain.grid

import o90.LoadGridContentInteractor

class PromoBannerFetch(
    private val interactor: LoadGridContentInteractor
) {
    suspend fun run(): List<Any> = runCatching {
        interactor.promoBannerRepository.getPromoBanners()
    }.getOrDefault(emptyList())
}
