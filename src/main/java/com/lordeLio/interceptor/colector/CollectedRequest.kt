/*
 * Holds one recorded HTTP exchange: the request details, the response body, the status code and
 * the capture time in epoch milliseconds.
 */
package com.lordeLio.interceptor.colector

data class CollectedRequest(
    val method: String,
    val url: String,
    val headers: Map<String, String>,
    val requestBody: String?,
    val responseBody: String?,
    val timestamp: Long,
    val code: Int
)
