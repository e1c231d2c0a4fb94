package com.ixdezo.tv.ui.details.sportEventDetails

// Piece: import of the error callbacks (tags 0, 1, 2), constructed by no line of the tree; waits in src/pending/java.
/*
 import androidx.lifecycle.viewModelScope
*/
// Piece: the like, dislike and watch-list error callbacks (tags 0, 1, 2), constructed by no line of the tree; waits in src/pending/java.
/*
            0 -> (target as SportEventDetailsViewModel).apply {
                val throwable = value as Throwable
                viewModelScope.launch {
                    toggleLikeError(throwable)
                }
            }

            1 -> (target as SportEventDetailsViewModel).apply {
                val throwable = value as Throwable
                viewModelScope.launch {
                    toggleDislikeError(throwable)
                }
            }

            2 -> (target as SportEventDetailsViewModel).apply {
                val throwable = value as Throwable
                viewModelScope.launch {
                    toggleWatchlistError(throwable)
                }
            }

*/
