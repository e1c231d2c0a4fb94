package com.ixdezo.tv.ui.details.sportEventDetails

// Piece: imports of the reload action (every tag but 0 and 1), constructed by no line of the tree; waits in src/pending/java.
/*
 import androidx.lifecycle.viewModelScope
 import kotlinx.coroutines.launch
*/
// Piece: the watch-list, recommend and reload actions (tags 0, 1 and every other tag), constructed by no line of the tree; waits in src/pending/java.
/*
            0 -> (target as SportEventDetailsGridFragment).apply {
                viewModel.toggleWatchlist()
            }

            1 -> (target as SportEventDetailsGridFragment).apply {
                val details = viewModel.currentDetails()
                viewModel.findInfoRow()?.let { viewModel.toggleRecommend(details, !details.notRecommended, it) }
            }

            else -> (target as SportEventDetailsViewModel).apply {
                viewModelScope.launch { requestAssetDetailsWithPinCheck(true) }
            }
*/
