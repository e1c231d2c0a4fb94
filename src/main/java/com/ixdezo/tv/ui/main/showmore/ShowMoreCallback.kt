/*
 * Turns a target object and an id into a one-argument callback whose data argument is not used for
 * id 0. With id 0 it locates the first filter row in the fragment view model's grid state, falling
 * back to 0. It then calls focusFirstElement with that index in a Main coroutine of the fragment's
 * lifecycle scope. Other ids do nothing.
 */
package com.ixdezo.tv.ui.main.showmore

import androidx.lifecycle.lifecycleScope
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShowMoreCallback(
    private val target: Any,
    private val id: Int,
) : (Any?) -> Unit {
    // id 0: target is the fragment, focus its first filter row; otherwise target is the view model, apply loaded rows
    @Suppress("UNCHECKED_CAST")
    override fun invoke(data: Any?) {
        when (id) {
            0 -> {
                val fragment = target as ShowMoreAssetsFragment
                val filterRowIndex = fragment.viewModel.gridState.value.rows
                    .indexOfFirst { it is GridBaseRowPreview.FilterRowPreview<*> }
                // For example, rows [header, filter, filter] give 1, and rows with no filter row
                // give 0.
                val position = if (filterRowIndex != -1) filterRowIndex else 0
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    focusFirstElement(fragment, position)
                }
            }

        }
    }
}
