/*
 * Keeps the recommendations manager, content API, auth repository and remote config facade for
 * updating recommendations, with hours as the cache time unit. WorkManagerProvider and
 * UserRepository are import aliases for ContextHolder and ContentApi.
 */
package app.recommendation

import android.content.SharedPreferences
import app.auth2.AuthRepository
import com.ixdezo.android.domain.model.recommendation.RecommendationUpdateRequest
import com.ixdezo.config.firebase.module.RemoteConfigFacade
import java.util.concurrent.TimeUnit
import na0.BuildConfigProvider
import app.imageloading.ContextHolder as WorkManagerProvider
import recommendations.RecommendationsManager
import remote.ContentApi as UserRepository

/**
 * Only the four internal vals are kept as properties; preferences, workManagerProvider and
 * buildConfigProvider are constructor parameters only.
 */
class RecommendationUpdateScheduler(
    internal val recommendationRepository: RecommendationsManager,
    internal val userRepository: UserRepository,
    preferences: SharedPreferences,
    internal val analyticsTracker: AuthRepository,
    workManagerProvider: WorkManagerProvider,
    internal val remoteConfig: RemoteConfigFacade,
    buildConfigProvider: BuildConfigProvider
) {
    companion object {
        val CACHE_TIME_UNIT = TimeUnit.HOURS
    }

    /**
     * Called with no argument, it gets a request whose groups list is empty.
     */
    internal fun updateRecommendations(requestBody: RecommendationUpdateRequest = RecommendationUpdateRequest(groups = emptyList())) {
    }
}
