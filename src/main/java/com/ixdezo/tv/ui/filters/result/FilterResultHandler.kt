package com.ixdezo.tv.ui.filters.result

// Piece: imports only its cases (0, 1 and the rest) use, constructed by no line of the tree; waits in src/pending/java.
/*
 import androidx.lifecycle.lifecycleScope
 import androidx.lifecycle.viewModelScope
 import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview
 import kotlinx.coroutines.flow.update
 import kotlinx.coroutines.launch
*/

class FilterResultHandler(
    private val target: Any,
    private val caseHandler: Int
) : Function1<Any?, Unit> {
    override fun invoke(obj: Any?) {
        // Case 0 handles results, case 1 errors, and any other value focuses the fragment's first
        // element.
        when (caseHandler) {
// Piece: the filter results, their error and the first focus (cases 0, 1 and the rest), constructed by no line of the tree; waits in src/pending/java.
/*
            0 -> {
                val viewModel = target as FilterResultViewModel
                val oldValue = viewModel.gridState
                val pair = obj as Pair<List<*>, List<GridBaseRowPreview<*>>>

                val filterListTransferred = pair.first
                val listRowPreview = pair.second

                // Nothing is published when either list is empty, so the previous grid state stays
                // visible.
                if (listRowPreview.isNotEmpty() && filterListTransferred.isNotEmpty()) {
                    val newValue = oldValue.value.copy(
                        rows = listRowPreview
                    )
                    // The new state is prepared before it is put in the flow, so collectors only
                    // see a prepared value.
                    newValue.prepare()
                    viewModel.gridState.update {
                        newValue
                    }

                    if (viewModel.firstFocusPending) {
                        viewModel.viewModelScope.launch {
                            viewModel.initFirstFocus(viewModel)
                        }
                        // The flag is cleared right after launching, so first focus is requested
                        // once even if later results arrive.
                        viewModel.firstFocusPending = false
                    }
                }
            }
            1 -> {
                val viewModel = target as FilterResultViewModel
                // The throwable is cast but not passed on; the view model reports a generic
                // content-area error.
                val throwable = obj as Throwable
                viewModel.viewModelScope.launch {
                    viewModel.filterContentArea6(viewModel)
                }
            }
            else -> {
                val fragment = target as FilterDialogResultFragment
                fragment.lifecycleScope.launch(kotlinx.coroutines.Dispatchers.Main) {
                    fragment.focusFirstElement()
                }
            }
*/
        }
    }
}
