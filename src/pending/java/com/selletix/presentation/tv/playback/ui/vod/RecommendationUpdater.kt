/*
 * Clears the pending flag, then, on Android O and above and only for an authenticated user, asks
 * the scheduler to update one fixed recommendation group.
 */
package com.selletix.presentation.tv.playback.ui.vod

import android.os.Build
import com.ixdezo.android.domain.model.recommendation.RecommendationUpdateGroup
import com.ixdezo.android.domain.model.recommendation.RecommendationUpdateRequest

private class RecommendationUpdater(
    private val model: VodPlaybackVideoViewModel
) {
    suspend fun run() {
        // The flag is cleared even when no update is sent because of the API level or the login
        // state.
        model.isRecommendationPending = false
        with(model.recommendationUpdateScheduler) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val isLoggedIn = analyticsTracker.isAuth()
                if (isLoggedIn) updateRecommendations(
                    RecommendationUpdateRequest(
                        listOf(RecommendationUpdateGroup("65085a5904d48e57f4984521", false))
                    )
                )
            }
        }
    }
}
