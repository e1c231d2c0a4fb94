package com.npaw.balancer.utils.extensions

import okhttp3.Response

/**
 * Extracts the content length from the response headers.
 *
 * @return The content length, or -1 if not available.
 */
internal fun Response.headersContentLength(): Long =
    this.headers["Content-Length"]?.toLongOrNull() ?: -1L
