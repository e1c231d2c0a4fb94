/*
 * Logs a page view for a dialog: invoke builds a fresh instance with the same fragment and page
 * source, runs its body at once, and always returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.selletix.presentation.tv.rightsidedialog.core

import kotlinx.coroutines.CoroutineScope
import tracking.AnalyticsManagerImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// Logs the dialog's analytics page through the fragment's analytics manager.
internal class LogDialogViewCoroutine(
    @JvmField val fragment: BaseAnalyticsDialogFragment,
    @JvmField val pageSource: BaseAnalyticsDialogFragment,
    completion: Continuation<Any?>
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * The scope argument is ignored; only the two captured fragments are carried over.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        LogDialogViewCoroutine(fragment, pageSource, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val logDialogViewCoroutine =
            create(p1 as CoroutineScope, p2 as Continuation<*>) as LogDialogViewCoroutine
        logDialogViewCoroutine.invokeSuspend(Result.success<Any?>(Unit))
        return Unit
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed result is rethrown before anything is logged.
        result.getOrThrow()
        // The manager comes from fragment and the page from pageSource; the manager must be an
        // AnalyticsManagerImpl, or the cast throws ClassCastException.
        val analyticsManager = fragment.analyticsManager
        val page = pageSource.analyticsPage()
        (analyticsManager as AnalyticsManagerImpl).logPageView(page)
        return Unit
    }
}
