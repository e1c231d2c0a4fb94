/*
 * Advertising subtype adding a required banner URL to the nullable redirect.
 */
package com.ixdezo.android.domain.model.advertising

data class AdBanner(
    override val redirectUrl: String?,
    val bannerUrl: String
) : Advertising()
