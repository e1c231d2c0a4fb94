/*
 * A continuation for a suspended emit of the mapped license source flow. When resumed, it records
 * the result and calls collector.emit again, passing itself.
 */
package com.ixdezo.tv.ui.settings.freature_toggle

import app.toggle.LicenseSourceCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation used while [LicenseSourceCollector.emit] of the mapped license source flow is suspended.
 */
class TvLicenseSourceProviderSpecialInlinedMap1Emit(
    val collector: LicenseSourceCollector,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label = 0
    /**
     * The result is stored on this object before emit is called again with it, so emit can read it
     * there.
     */
    override fun invokeSuspend(`$result`: Any?): Any? {
        this.result = `$result`;
        this.label = this.label or Int.MIN_VALUE;
        return collector.emit(null, this)
    }
}
