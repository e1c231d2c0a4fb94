/*
 * Forwards each SettingsAction it receives to the bound fragment's handleEvent, acting as a
 * function reference over an AbstractHomeGridFragment receiver.
 */
package com.ixdezo.tv.ui.main.grid.ui

import settings.SettingsAction
import kotlin.jvm.internal.FunctionReferenceImpl

internal class AbstractHomeGridFragmentInitObservers2(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags),
    Function1<SettingsAction, Any?> {

    /**
     * The bound receiver must be an AbstractHomeGridFragment, or the cast throws
     * ClassCastException.
     */
    override fun invoke(p0: SettingsAction) {
        (this.receiver as AbstractHomeGridFragment<*>).handleEvent(p0)
    }
}
