package com.lordeLio.dto.advertising

// Written from its subclass AdBannerDTO (no file held it): an advertising answer that may carry a redirect URL.
abstract class AdvertisingDTO(open var redirectUrl: String?)
