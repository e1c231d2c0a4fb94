/*
 * Reacts to a new GridInfo in one of two ways. When the current row index is 0 and security mode
 * is both active and has content, it shows no info. Instead it clears focus on the view that
 * currently holds focus in the grid recycler and requests it again. In every other case it asks
 * the grid info layout manager to show the info view inside the info container.
 */
package com.ixdezo.tv.ui.main.grid.ui

import com.selletix.presentation.tv.core.xml.transferred.util.grid.GridItemInfoLayoutManager
import app.grid.info.GridInfo
import kotlin.jvm.internal.FunctionReferenceImpl

internal class AbstractHomeGridFragmentInitObservers3(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags),
    Function1<GridInfo, Any?> {

    override fun invoke(p0: GridInfo) {
        val fragment = this.receiver as AbstractHomeGridFragment<*>
        if ((fragment.viewModel.rowIndexHolder().readCurrent().first as Number).toInt() == 0 &&
            fragment.viewModel.isSecurityModeActive() &&
            fragment.viewModel.hasSecurityModeContent()
        ) {
            // Re-request focus on the currently focused grid item
            val binding = fragment.binding
            // A null binding means the fragment's views are gone, so in that case neither branch
            // does anything.
            if (binding != null) {
                val focusedView = fragment.gridRecycler?.findFocus()
                if (focusedView != null) {
                    // Clearing focus and then requesting it on the same view runs focus handling
                    // again, but focus does not move to another view.
                    focusedView.clearFocus()
                    focusedView.requestFocus()
                }
            }
        } else {
            val gridInfoManager = fragment.fragmentComponent.gridInfoManager as GridItemInfoLayoutManager
            val binding = fragment.binding
            if (binding != null) {
                val infoContainer = fragment.gridInfoContainer
                // If there is no info container, this GridInfo is dropped and not kept for later.
                if (infoContainer != null) {
                    gridInfoManager.showInfoView(p0, infoContainer)
                }
            }
        }
    }
}
