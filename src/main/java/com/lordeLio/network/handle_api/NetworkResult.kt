package com.lordeLio.network.handle_api

import com.ixdezo.android.domain.exception.Failure

/**
 * Error carries a Failure, while Exception carries the raw Throwable that was thrown.
 */
sealed class NetworkResult<out T : Any> {
    class Success<out T : Any>(val data: T) : NetworkResult<T>()
    class Error<out T : Any>(val failure: Failure) : NetworkResult<T>()
    class Exception<out T : Any>(val e: Throwable) : NetworkResult<T>()
}
