/*
 * Waits 500 ms, then asks the grid recycler's scroll controller to scroll to the focused item, if
 * both the recycler and the controller exist.
 */
package com.ixdezo.tv.ui.main.grid.ui

import com.selletix.presentation.tv.core.recycler.view.core.new_recycler.scroll.DefaultScrollResolver
import kotlinx.coroutines.delay

suspend fun AbstractHomeGridFragment<*>.removeRow() {
    val appendTimeout = 500L
    delay(appendTimeout)
    gridRecycler?.let { rv ->
        rv.scrollController?.let { (it as DefaultScrollResolver).scrollToFocused(rv) }
    }
}
