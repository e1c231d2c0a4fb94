/*
 * A two-argument suspend lambda written as an explicit state machine. label 0 marks the first
 * entry and label 1 the resume after yield. create makes a fresh instance per run, so each launch
 * keeps its own label. The file suppresses visibility errors because it subclasses SuspendLambda
 * from the Kotlin runtime.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.selletix.presentation.tv.packages.core.subscription.payment.products

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.yield
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

// Unless skipped, waits one suspension and then moves focus to the item at index, ignoring failures.
internal class ProductListScreenKtProductListSuccessState11(
    @JvmField val skipped: Boolean,
    @JvmField val items: List<FocusRequester>,
    @JvmField val index: Int,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * 0 before the first run, 1 after suspending in yield; any other value is rejected.
     */
    @JvmField var label = 0
    /**
     * Holds the receiver passed to create; it is stored again before suspending.
     */
    @JvmField var scope: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val lambda = ProductListScreenKtProductListSuccessState11(skipped, items, index, completion as Continuation<Any?>)
        lambda.scope = value
        return lambda
    }

    /**
     * Always starts a new instance with a Unit result, so execution begins at label 0.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (create(scope, completion) as ProductListScreenKtProductListSuccessState11).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val scope = this.scope
        val singletons = COROUTINE_SUSPENDED
        // A resume with label 1 rethrows any failure from yield, such as cancellation, then falls
        // through to the focus request.
        if (label != 0) {
            if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            result.getOrThrow()
        } else {
            result.getOrThrow()
            // Returns before suspending, so there is neither a yield nor a focus change.
            if (skipped) return Unit
            this.scope = scope
            label = 1
            // If yield suspends, this returns COROUTINE_SUSPENDED and the later resume re-enters
            // with label 1. If yield returns at once, focus is requested in this same call.
            if ((::yield).startCoroutineUninterceptedOrReturn(this as Continuation<Unit>) == singletons) return singletons
        }
        // An out-of-range index gives null and does nothing. runCatching swallows requestFocus
        // errors, such as a requester not yet attached to a node.
        items.getOrNull(index)?.let { handle -> runCatching { handle.requestFocus() } }
        return Unit
    }
}
