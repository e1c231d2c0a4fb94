package com.npaw.balancer.utils.extensions

import co0.p0_2

/**
 * Extracts the content length from the response headers.
 *
 * @return The content length, or -1 if not available.
 */
internal fun p0_2.headersContentLength(): Long =
    this.headers["Content-Length"]?.toLongOrNull() ?: -1L
