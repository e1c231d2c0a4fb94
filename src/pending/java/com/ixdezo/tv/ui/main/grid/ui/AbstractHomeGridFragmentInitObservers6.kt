/*
 * Maps loader states onto the fragment's loader. Loading shows it unless the screen is refreshing,
 * and FinishLoading or any other state hides it.
 */
package com.ixdezo.tv.ui.main.grid.ui

import com.selletix.presentation.tv.core.xml.transferred.util.manager.loader.LoaderState
import kotlin.jvm.internal.FunctionReferenceImpl

internal class AbstractHomeGridFragmentInitObservers6(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags),
    Function1<LoaderState, Any?> {

    override fun invoke(p0: LoaderState) {
        val fragment = this.receiver as AbstractHomeGridFragment<*>
        if (p0 is LoaderState.Loading) {
            // During a refresh, a Loading state leaves the loader as it is and neither shows nor
            // hides it.
            if (!fragment.screenState.isRefreshing) {
                fragment.showLoader()
            }
        } else if (p0 is LoaderState.FinishLoading) {
            fragment.hideLoader()
        } else {
            fragment.hideLoader()
        }
    }
}
