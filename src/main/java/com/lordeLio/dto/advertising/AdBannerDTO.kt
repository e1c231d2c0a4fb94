/*
 * Jackson fills a banner's url and redirect url from same-named JSON fields; the redirect url also
 * goes to the AdvertisingDTO constructor.
 */
package com.lordeLio.dto.advertising

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
class AdBannerDTO(
    @JsonProperty("url") var url: String?,
    @JsonProperty("redirectUrl") override var redirectUrl: String?
) : AdvertisingDTO(redirectUrl)
