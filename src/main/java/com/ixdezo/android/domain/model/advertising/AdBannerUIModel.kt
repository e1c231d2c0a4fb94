/*
 * Contract exposing a nullable redirect URL and a non-null banner URL.
 */
package com.ixdezo.android.domain.model.advertising

interface AdBannerUIModel {
    val redirectUrl: String?
    val bannerUrl: String
}
