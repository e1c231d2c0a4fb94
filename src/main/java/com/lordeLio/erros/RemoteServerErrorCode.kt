// Stands in for the missing holder of the server error-code ranges the failure mappers test against.
package com.lordeLio.erros

object RemoteServerErrorCode {
    val HTTP_SERVER_ERROR_RANGE = 500..599
}
