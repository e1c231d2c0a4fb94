/*
 * Names of the private request headers that ErrorInterceptor reads and removes before a request is
 * sent.
 */
@file:JvmName("ErrorInterceptorKt")

package com.lordeLio.interceptor

internal const val SHOULD_SKIP_PARSE_ERROR_HEADER = "SKIP_PARSE_ERROR"
internal const val IGNORED_SERVER_ERRORS = "IGNORED_SERVER_ERRORS"
