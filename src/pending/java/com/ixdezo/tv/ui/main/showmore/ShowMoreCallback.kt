package com.ixdezo.tv.ui.main.showmore

// Piece: import only ids other than 0 use, constructed by no line of the tree; waits in src/pending/java.
/*
 import androidx.lifecycle.viewModelScope
*/
// Piece: import only ids other than 0 use, constructed by no line of the tree; waits in src/pending/java.
/*
 import com.selletix.presentation.tv.core.xml.transferred.util.manager.loader.LoaderState
*/
// Piece: import only ids other than 0 use, constructed by no line of the tree; waits in src/pending/java.
/*
 import kotlinx.coroutines.flow.update
*/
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
