package util

import java.net.URI

/**
 * The host part of [url] (the server a banner is loaded from, which the banner analytics report as
 * the advert type); empty when the URL has no host or does not parse.
 */
fun extractHost(url: String): String = runCatching { URI(url.trim()).host }.getOrNull().orEmpty()
