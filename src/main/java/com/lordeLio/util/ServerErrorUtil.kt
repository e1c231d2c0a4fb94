/*
 * Tells whether a status code falls within the server-error range.
 */
package com.lordeLio.util

import com.lordeLio.erros.RemoteServerErrorCode

fun is500Error(errorCode: Int): Boolean = errorCode in RemoteServerErrorCode.HTTP_SERVER_ERROR_RANGE
