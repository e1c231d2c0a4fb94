package com.ixdezo.tv.ui.details.sportEventDetails

// Piece: imports of the reload action (every tag but 0 and 1), constructed by no line of the tree; waits in src/pending/java.
/*
 import androidx.lifecycle.viewModelScope
 import kotlinx.coroutines.launch
*/
// Piece: the watch-list and reload actions (tag 0 and every tag but 0 and 1); tag 0 is constructed, but the build's SportEventDetailsViewModel has no toggleWatchlist; the reload is constructed by no line of the tree; waits in src/pending/java.
/*
            0 -> (target as SportEventDetailsGridFragment).apply {
                viewModel.toggleWatchlist()
            }

            else -> (target as SportEventDetailsViewModel).apply {
                viewModelScope.launch { requestAssetDetailsWithPinCheck(true) }
            }
*/
