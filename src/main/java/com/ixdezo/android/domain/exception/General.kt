/*
 * Sealed general failures; every variant except RequestTimeout carries a message, and
 * RequestTimeout passes null.
 */
package com.ixdezo.android.domain.exception

sealed class General(message: String?) : Failure(message) {
    /**
     * An Int argument selects a fixed default message and a String is used as given; ServerError
     * follows the same pattern.
     */
    class NoDataError : General {
        constructor(code: Int) : super("Response with NULL data received")
        constructor(message: String) : super(message)
    }

    class ServerError : General {
        constructor(code: Int) : super("Unexpected server error occurred")
        constructor(message: String) : super(message)
    }

    class ServerInternalError(message: String) : General(message)

    class NetworkConnection(message: String) : General(message)

    class RequestTimeout : General(null)

    class EmptyResultResponseError(message: String) : General(message)
}
