/*
 * Fetches banners for an area: grid DPG areas load promo banners on the IO dispatcher, and every
 * other area gets an empty list without a request.
 */
package com.ixdezo.tv.domain.grid

import com.ixdezo.android.domain.model.content.ContentArea
import content.landing.isGridDpgArea
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import o90.LoadGridContentInteractor

class ZipContentFetch(
    private val interactor: LoadGridContentInteractor,
    private val area: ContentArea
) {
    suspend fun run(): List<Any> =
        if (isGridDpgArea(area)) {
            withContext(Dispatchers.IO) { PromoBannerFetch(interactor).run() }
        } else {
            emptyList()
        }
}
