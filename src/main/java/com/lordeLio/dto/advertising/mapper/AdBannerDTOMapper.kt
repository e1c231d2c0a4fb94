/*
 * Turns an AdBannerDTO into a domain AdBanner, keeping redirectUrl as is and replacing a null url
 * with an empty string.
 */
package com.lordeLio.dto.advertising.mapper

import com.lordeLio.dto.advertising.AdBannerDTO
import com.ixdezo.android.domain.model.advertising.AdBanner
import mapper.SingleMapper

class AdBannerDTOMapper : SingleMapper<AdBannerDTO, AdBanner> {
    override fun mapSingle(source: AdBannerDTO): AdBanner {
        return AdBanner(source.redirectUrl, source.url.orEmpty())
    }
}
