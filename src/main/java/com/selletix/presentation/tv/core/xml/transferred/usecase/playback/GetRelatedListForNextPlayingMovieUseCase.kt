/*
 * Chooses up to three movies to offer for autoplay after playback. Eligible entries from the given
 * list come first, and a content group is fetched only when none of them qualify. That group's id
 * is read from a remote config JSON keyed by the viewer's profile type. Any failure on either path
 * ends in an empty list instead of an exception.
 */
package com.selletix.presentation.tv.core.xml.transferred.usecase.playback

import com.ixdezo.config.firebase.module.RemoteConfigFacade as AuthFreeAccessProvider
import com.lordeLio.dto.assets.AssetType
import com.selletix.presentation.tv.core.recycler.view.core.domain.CalveVioPreview
import com.selletix.presentation.tv.core.xml.transferred.util.ProfileType
import com.ixdezo.android.data.cache.policy.CachePolicy
import com.ixdezo.android.domain.model.content.ContentGroup
import app.content.request.ContentGroupAssetPreviewList
import contentgroup.GroupAssetPreviewSource as ContentGroupRepository
import app.subscription4.ConfigExpirationCache as ContentGroupCacheProvider
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import org.json.JSONObject
import app.image2.UserRoleChecker

class GetRelatedListForNextPlayingMovieUseCase @Inject constructor(
    private val remoteConfig: AuthFreeAccessProvider,
    private val userProfile: UserRoleChecker,
    private val contentRepository: ContentGroupRepository,
    private val cachePolicyProvider: ContentGroupCacheProvider
) {
    suspend operator fun invoke(episodes: List<CalveVioPreview>): List<CalveVioPreview> =
        withContext(Dispatchers.IO) {
            runCatching {
                // take(3) runs before ifEmpty, so the fallback fires only when zero entries of the
                // given list qualify, not when fewer than three do.
                episodes.filter { isEligibleForAutoPlay(it) }
                    .take(3)
                    .ifEmpty { fetchRelatedContent() }
            }.getOrElse { emptyList() }
        }

    private suspend fun fetchRelatedContent(): List<CalveVioPreview> {
        return runCatching {
            val nextMovieConfig = remoteConfig.remoteConfigsHolder.autoPlayNextMovieConfig

            // Authentication is checked first, so a signed-out user counts as anonymous whatever
            // the kids flag says.
            val currentProfileType = when {
                !userProfile.isAuth() -> ProfileType.ANONYMOUS
                userProfile.isKidsUser -> ProfileType.KID
                else -> ProfileType.ADULT
            }
            // Only a config that fails to parse as JSON reaches getOrNull's null branch, which
            // ends the fetch with an empty list.
            val idContentGroup = runCatching {
                val json = JSONObject(nextMovieConfig)
                when (currentProfileType) {
                    ProfileType.ADULT -> json.optString("adult")
                    ProfileType.KID -> json.optString("kid")
                    ProfileType.ANONYMOUS -> json.optString("anonymous")
                }
            }.getOrNull() ?: return@runCatching emptyList()

            val cachePolicy = CachePolicy(
                CachePolicy.Type.TIME_CHECK,
                cachePolicyProvider.getExpirationMillis()
            )

            // Up to 40 previews are requested under a time-checked cache policy, then narrowed by
            // the same eligibility test to three.
            val contentGroup = contentRepository.getAssetPreviewList(
                params = ContentGroupAssetPreviewList(
                    groupId = idContentGroup,
                    offset = 0,
                    limit = 40,
                    contentGroupType = ContentGroup.Type.OTHER
                ),
                cachePolicy = cachePolicy
            ).await()


            return@runCatching contentGroup?.assets?.let { it.toList() }
                ?.filter { isEligibleForAutoPlay(it) }?.take(3) ?: emptyList()
        }.getOrElse { emptyList() }
    }

    /**
     * A movie qualifies only when its last location is 0, its type is Movie, pinValidated is
     * exactly false and viewingPermitted is exactly true. A null in either flag rejects it, and so
     * does any saved position other than 0.
     */
    private fun isEligibleForAutoPlay(movie: CalveVioPreview): Boolean = movie.lastLocation == 0
            && movie.assetType == AssetType.Movie
            && (movie.pinValidated == false)
            && (movie.viewingPermitted == true)
}
