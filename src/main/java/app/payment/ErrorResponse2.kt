/*
 * Error variant of PaymentResult holding a status, an error code and an optional message.
 */
package app.payment

data class ErrorResponse2(val statusCode: Int, val errorCode: String, val errorMessage: String?) : PaymentResult() {
    override fun toString(): String =
        "ErrorResponse(statusCode=$statusCode, errorCode=$errorCode, errorMessage=$errorMessage)"
}
