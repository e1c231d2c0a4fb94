package com.ixdezo.tv.ui.details.sportEventDetails

// Piece: import only tags other than 0 and 1 use, constructed by no line of the tree; waits in src/pending/java.
/*
import androidx.lifecycle.viewModelScope
*/
// Piece: import only tags other than 0 and 1 use, constructed by no line of the tree; waits in src/pending/java.
/*
import kotlinx.coroutines.launch
*/

// The tag selects which action this instance runs on the given target.
class SportEventDetailsAction(private val target: Any, private val tag: Int) : () -> Unit {
    override fun invoke() {
        // Tags 0 and 1 need a SportEventDetailsGridFragment target, any other tag a
        // SportEventDetailsViewModel; a mismatch throws ClassCastException.
        when (tag) {
            0 -> (target as SportEventDetailsGridFragment).apply {
                viewModel.toggleWatchlist()
            }

            1 -> (target as SportEventDetailsGridFragment).apply {
                val details = viewModel.currentDetails()
                viewModel.findInfoRow()?.let { viewModel.toggleRecommend(details, !details.notRecommended, it) }
            }

// Piece: the details request with the PIN check (tags other than 0 and 1), constructed by no line of the tree; waits in src/pending/java.
/*
            else -> (target as SportEventDetailsViewModel).apply {
                viewModelScope.launch { requestAssetDetailsWithPinCheck(true) }
            }
*/
        }
    }
}
