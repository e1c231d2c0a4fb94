package com.ixdezo.tv.ui.search

// Piece: re-emitting the results while the history shows (kind 2), constructed by no line of the tree; waits in src/pending/java.
/*
            // Re-emits the last results while the history is shown
            2 -> {
                val isActive = value as Boolean
                // Only acts when the screen becomes active while history is shown and the screen
                // state is ready.
                if (isActive && model.viewState == SearchViewModel.ViewState.HISTORY) {
                    val processor = model.resultsProcessor
                    val state = model.screenState.value
                    if (state != null && state.isReady()) {
                        // Re-publishes the cached results so new subscribers see them; nothing is
                        // emitted before the first value exists.
                        if (processor.value != null) {
                            processor.onNext(processor.value)
                        }
                    }
                }
            }
*/
