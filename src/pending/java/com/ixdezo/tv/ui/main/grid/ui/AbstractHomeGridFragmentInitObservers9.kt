/*
 * Starts handling a security mode row once the row arrives with items. It runs a retrying
 * operation on the fragment's lifecycle scope that uses the SecurityModeAdapter lookup and a
 * RowAction built from the row. invoke only delegates to observeSecurityModeRowState.
 */
package com.ixdezo.tv.ui.main.grid.ui

import androidx.lifecycle.lifecycleScope
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview
import com.selletix.presentation.tv.core.xml.transferred.util.coroutines.retryOperation
import kotlin.jvm.internal.FunctionReferenceImpl
import retryactions.RetryAction
import rowactions.RowAction

internal class AbstractHomeGridFragmentInitObservers9(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags),
    Function1<GridBaseRowPreview.SecurityModeRow<*>?, Any?> {

    override fun invoke(securityModeRow: GridBaseRowPreview.SecurityModeRow<*>?) {
        observeSecurityModeRowState(securityModeRow)
    }

    fun observeSecurityModeRowState(p0: GridBaseRowPreview.SecurityModeRow<*>?) {
        val fragment = this.receiver as AbstractHomeGridFragment<*>
        // A null row, a null item list or an empty item list starts nothing, so no retry runs for
        // a row that has no content.
        if (p0 != null) {
            val items = p0.items()
            if (items != null && !items.isEmpty()) {
                // The operation runs on lifecycleScope, so it is cancelled along with the
                // fragment's lifecycle.
                retryOperation(
                    fragment.lifecycleScope,
                    5,
                    100L,
                    AbstractHomeGridFragmentObserveSecurityModeRowState1(fragment),
                    RowAction(p0, 12),
                    RetryAction(2)
                )
            }
        }
    }
}
