/*
 * Passes each Float it receives straight to the bound fragment's updateGuideline, acting as a
 * function reference over an AbstractHomeGridFragment receiver.
 */
package com.ixdezo.tv.ui.main.grid.ui

import kotlin.jvm.internal.FunctionReferenceImpl

internal class AbstractHomeGridFragmentInitObservers8(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags),
    Function1<Float, Any?> {

    override fun invoke(p0: Float) {
        (this.receiver as AbstractHomeGridFragment<*>).updateGuideline(p0)
    }
}
