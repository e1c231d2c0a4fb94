/*
 * Adds cancellable suspension around Retrofit Call objects. Cancelling the waiting coroutine
 * cancels the Call. The two await variants differ only in the integer passed to u_2 along with the
 * continuation.
 */
@file:JvmName("KotlinExtensions")

package retrofit2

import androidx.leanback.app.l_2
import gn0.i0_2
import retrofit2.Call
import app.serial.u_2
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <T : Any> Call<T>.await(): T {
    return suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation {
            cancel()
        }

        M(u_2(continuation, 0))
    }
}

suspend fun <T : Any> Call<T>.awaitNullable(): T? {
    return suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation {
            cancel()
        }
        M(u_2(continuation, 1))
    }
}

suspend fun Throwable.suspendAndThrow(): Nothing {
    suspendCoroutineUninterceptedOrReturn<Nothing> { continuation ->
        // Rethrow on a dispatcher thread so the suspension is observable before failing.
        i0_2.a.m0(continuation.context, l_2(19, continuation, this, false))
        // Returning COROUTINE_SUSPENDED means the caller never returns from this call directly. It
        // can only continue through the continuation handed on above.
        COROUTINE_SUSPENDED
    }
}
