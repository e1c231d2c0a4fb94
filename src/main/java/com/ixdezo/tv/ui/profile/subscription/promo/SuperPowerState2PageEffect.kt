/*
 * Requests focus on a captured FocusRequester when run as a two-argument suspend block in a
 * CoroutineScope. invoke builds a fresh copy through create and runs that copy's invokeSuspend at
 * once. The body never suspends, so the call finishes synchronously and returns Unit.
 * SuperPowerState2Content builds one instance and stores it in the composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.ixdezo.tv.ui.profile.subscription.promo

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

import kotlinx.coroutines.CoroutineScope

import androidx.compose.ui.focus.FocusRequester

@DebugMetadata(
    className = "com.ixdezo.tv.ui.profile.subscription.promo.SuperPowerState2DialogKt\$SuperPowerState2Page\$1\$1\$1",
    sourceFile = "SuperPowerState2Dialog.kt",
    lineNumbers = [],
    methodName = "invokeSuspend",
    version = 2
)
internal class SuperPowerState2PageEffect(
    val focusRequester: FocusRequester,
    completion: Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The scope argument is ignored, and only the requester is carried into the new copy.
        return SuperPowerState2PageEffect(focusRequester, completion) as Continuation<Unit>
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        (create(scope, completion) as SuperPowerState2PageEffect).invokeSuspend(Result.success(Unit))
        return Unit
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed resume result is rethrown here, before focus is requested.
        result.throwOnFailure()
        focusRequester.requestFocus()
        return Unit
    }
}
