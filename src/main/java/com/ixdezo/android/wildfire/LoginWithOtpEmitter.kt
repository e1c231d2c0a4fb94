/*
 * Runs the OTP login as a suspending call and reports it to an RxJava Single: the unwrapped
 * profile is emitted on success, any thrown error through onError.
 */
package com.ixdezo.android.wildfire

import com.lordeLio.dto.profile.Profile
import com.lordeLio.network.handle_api.getResultOrThrow
import com.lordeLio.network.handle_api.handleLoginApi
import io.reactivex.rxjava3.core.SingleEmitter
import okhttp3.RequestBody

suspend fun WildfireNetworkService.emitLoginWithOtp(
    emitter: SingleEmitter<Profile>,
    requestBody: RequestBody
) {
    try {
        val network = handleLoginApi {
            wildfireApi.loginSuspend(requestBody)
        }
        emitter.onSuccess(network.getResultOrThrow())
    } catch (e: Throwable) {
        // Catching Throwable keeps failures from the API call and from unwrapping inside the
        // Single.
        emitter.onError(e)
    }
}
