package com.ixdezo.tv.ui.details.sportEventDetails


// The tag selects which action this instance runs on the given target.
class SportEventDetailsAction(private val target: Any, private val tag: Int) : () -> Unit {
    override fun invoke() {
        // Tags 0 and 1 need a SportEventDetailsGridFragment target, any other tag a
        // SportEventDetailsViewModel; a mismatch throws ClassCastException.
        when (tag) {
            1 -> (target as SportEventDetailsGridFragment).apply {
                val details = viewModel.currentDetails()
                viewModel.findInfoRow()?.let { viewModel.toggleRecommend(details, !details.notRecommended, it) }
            }
        }
    }
}
