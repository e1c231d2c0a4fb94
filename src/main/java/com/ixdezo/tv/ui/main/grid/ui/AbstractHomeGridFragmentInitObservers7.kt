/*
 * Routes a Failure to one of two handlers owned by the fragment component. A server error opens
 * the subscription dialog through home content navigation, and any other failure is shown as an
 * error toast.
 */
package com.ixdezo.tv.ui.main.grid.ui

import com.ixdezo.android.domain.exception.Failure
import com.ixdezo.android.domain.exception.General
import com.ixdezo.tv.navigation.main.home.HomeContentNavigation
import app.errors.ErrorToastPresenter
import kotlin.jvm.internal.FunctionReferenceImpl

internal class AbstractHomeGridFragmentInitObservers7(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags),
    Function1<Failure, Any?> {

    override fun invoke(p0: Failure) {
        val abstractHomeGridFragment = this.receiver as AbstractHomeGridFragment<*>
        // Only General.ServerError opens the dialog; every other Failure, including other General
        // cases, falls through to the toast.
        if (p0 is General.ServerError) {
            (abstractHomeGridFragment.fragmentComponent.homeContentNavigation as HomeContentNavigation)
                .showSubscriptionDialog(abstractHomeGridFragment)
        } else {
            (abstractHomeGridFragment.fragmentComponent.errorPresenter as ErrorToastPresenter)
                .showError(abstractHomeGridFragment.requireContext(), p0)
        }
    }
}
