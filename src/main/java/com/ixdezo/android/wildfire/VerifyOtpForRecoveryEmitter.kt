/*
 * Runs the recovery OTP check as a suspending call and reports it to an RxJava Completable.
 * Completion means the result check passed, and an exception from the call or the check goes to
 * onError instead.
 */
package com.ixdezo.android.wildfire

import com.lordeLio.network.handle_api.getResultOrThrow
import com.lordeLio.network.handle_api.handleOtpForRecoveryApi
import com.fasterxml.jackson.databind.node.ObjectNode
import io.reactivex.rxjava3.core.CompletableEmitter

suspend fun WildfireNetworkService.emitVerifyOtpForRecovery(
    emitter: CompletableEmitter,
    body: ObjectNode
) {
    try {
        val network = handleOtpForRecoveryApi {
            wildfireApi.verifyRecoveryOtpNew(body)
        }
        // Throws when the verification failed; the result itself is not needed
        network.getResultOrThrow()
        // Reached only when getResultOrThrow did not throw.
        emitter.onComplete()
    } catch (e: Throwable) {
        emitter.onError(e)
    }
}
