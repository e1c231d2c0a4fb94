/*
 * Two coroutine helpers: one retries a suspending operation in a lifecycle scope and reports the
 * outcome through callbacks; the other runs a NetworkResult block on the IO dispatcher.
 */
package com.selletix.presentation.tv.core.xml.transferred.util.coroutines

import androidx.lifecycle.LifecycleCoroutineScope

import com.lordeLio.network.handle_api.NetworkResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun retryOperation(
    scope: LifecycleCoroutineScope,
    maxRetries: Int,
    delayMillis: Long,
    operation: suspend () -> Any?,
    onSuccess: (Any?) -> Unit,
    onFailure: () -> Unit
) {
    scope.launch {
        for (attempt in 0 until maxRetries) {
            val operationResult = operation()
            // A non-null result counts as success, and null triggers another attempt.
            if (operationResult != null) { onSuccess(operationResult); return@launch }

            // There is no wait after the final attempt.
            if (attempt < maxRetries - 1) { delay(delayMillis) }
        }
     // When maxRetries is zero or less, the loop never runs and this is reached at once.
     onFailure()
    }
}


suspend fun <T : Any> runWithContextIO(block: suspend () -> NetworkResult<T>): NetworkResult<T>  = withContext(Dispatchers.IO){
    try {
        // Whatever block throws comes back as NetworkResult.Exception.
        block()
    } catch (e: Throwable) {
        NetworkResult.Exception<T>(e)
    }
}
