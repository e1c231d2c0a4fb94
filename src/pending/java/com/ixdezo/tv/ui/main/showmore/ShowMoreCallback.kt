package com.ixdezo.tv.ui.main.showmore

import androidx.lifecycle.lifecycleScope
// Piece: import only ids other than 0 use, constructed by no line of the tree; waits in src/pending/java.
/*
 import androidx.lifecycle.viewModelScope
*/
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview
// Piece: import only ids other than 0 use, constructed by no line of the tree; waits in src/pending/java.
/*
 import com.selletix.presentation.tv.core.xml.transferred.util.manager.loader.LoaderState
*/
import kotlinx.coroutines.Dispatchers
// Piece: import only ids other than 0 use, constructed by no line of the tree; waits in src/pending/java.
/*
 import kotlinx.coroutines.flow.update
*/
import kotlinx.coroutines.launch

class ShowMoreCallback(
    private val target: Any,
    private val id: Int,
) : (Any?) -> Unit {
    // id 0: target is the fragment, focus its first filter row; otherwise target is the view model, apply loaded rows
    @Suppress("UNCHECKED_CAST")
    override fun invoke(data: Any?) {
        // Any id other than 0 takes the view-model branch, so the target's type must match the id
        // or the cast throws.
        when (id) {
            0 -> {
                val fragment = target as ShowMoreAssetsFragment
                val filterRowIndex = fragment.viewModel.gridState.value.rows
                    .indexOfFirst { it is GridBaseRowPreview.FilterRowPreview<*> }
                // Falls back to row 0 when no filter row is present.
                val position = if (filterRowIndex != -1) filterRowIndex else 0
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    focusFirstElement(fragment, position)
                }
            }

// Piece: applying the loaded rows (ids other than 0), constructed by no line of the tree; waits in src/pending/java.
/*
            else -> {
                val viewModel = target as ShowMoreAssetsViewModel
                // A null list is ignored entirely: no state update and no loader change.
                val items = data as List<GridBaseRowPreview<*>>?
                if (items != null) {
                    viewModel.gridState.update { oldState ->
                        oldState.copy(
                            rows = items,
                            showProgress = !viewModel.isLoading,
                        )
                    }
                    // isLoading works as a first-load flag here, so initial focus is requested
                    // once only.
                    if (!viewModel.isLoading) {
                        viewModel.viewModelScope.launch {
                            viewModel.initFocus()
                        }
                        viewModel.isLoading = true
                    }
                    // The loader is finished even when focus setup is still running in the
                    // coroutine.
                    viewModel.homeLoaderManager.setState(LoaderState.FinishLoading)
                }
            }
*/
        }
    }
}
