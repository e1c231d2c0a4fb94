/*
 * A function reference bound to an AbstractHomeGridFragment that reacts to emitted settings
 * actions by running that fragment's success handler.
 */
package com.ixdezo.tv.ui.main.grid.ui

import actions.SuccessAction
import settings.SettingsAction
import kotlin.jvm.internal.FunctionReferenceImpl

internal class AbstractHomeGridFragmentInitObservers4(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags),
    Function1<SettingsAction?, Any?> {

    /**
     * A null action or any type other than SuccessAction is ignored.
     */
    override fun invoke(p0: SettingsAction?) {
        // The bound receiver must be an AbstractHomeGridFragment, or this cast throws a
        // ClassCastException.
        val fragment = this.receiver as AbstractHomeGridFragment<*>
        if (p0 is SuccessAction) {
            fragment.onSuccessAction()
        }
    }
}
