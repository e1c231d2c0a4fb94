package com.ixdezo.tv.ui.details.sportEventDetails

// Piece: the watch-list error callback (tag 2), constructed by no line of the tree; waits in src/pending/java.
/*
            2 -> (target as SportEventDetailsViewModel).apply {
                val throwable = value as Throwable
                viewModelScope.launch {
                    toggleWatchlistError(throwable)
                }
            }

*/
