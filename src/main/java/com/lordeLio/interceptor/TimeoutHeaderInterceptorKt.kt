/*
 * These are the header names TimeoutHeaderInterceptor reads as per-request timeouts in seconds.
 */
package com.lordeLio.interceptor

const val CONNECT_TIMEOUT = "CONNECT_TIMEOUT_SEC"
const val READ_TIMEOUT = "READ_TIMEOUT_SEC"
const val WRITE_TIMEOUT = "WRITE_TIMEOUT_SEC"
