/*
 * Works out a channel's playback speed from per-user schedules in the repository's cache, gated by
 * a remote-config flag. playbackSpeedFor checks the flag, then findSpeedEntry resolves the user,
 * takes that user's config, its first device type and the asset matching the channel, and picks
 * the first setting whose time window holds the current time. Anonymous and kids users get no user
 * id, so their speed is 1.
 */
package app.playback.speed

import timber.log.Timber
import app.user.UserSession
import com.google.firebase.Timestamp
import com.ixdezo.android.domain.model.login.UserType
import com.ixdezo.config.firebase.module.RemoteConfigFacade
import com.ixdezo.tv.firestore.repository.decrease_speed.TVDecreaseSpeedFirestoreRepositoryImpl
import domain.decreasespeed.DecreasePlaybackSpeedSetting
import domain.decreasespeed.TVDecreaseSpeedFirestoreResponse
import java.util.Date

class PlaybackSpeedProvider(
    private val userSession: UserSession,
    val remoteConfig: RemoteConfigFacade,
    private val speedRepository: TVDecreaseSpeedFirestoreRepositoryImpl
) {


    fun findUserSpeedConfig(): TVDecreaseSpeedFirestoreResponse? {
        val userId = currentUserId() ?: return null
        val cachedConfigs = speedRepository.cachedConfigs
        return if (cachedConfigs.containsKey(userId)) cachedConfigs[userId] else null
    }

    @Suppress("TooGenericExceptionCaught")
    fun findSpeedEntry(channelId: String): DecreasePlaybackSpeedSetting? {
        val userId = currentUserId() ?: return null
        val config = findUserSpeedConfig() ?: return null
        // Only the first device type is consulted. A null or empty list yields null.
        val device = config.deviceTypes?.getOrNull(0)
        val asset = device?.decreaseSpeedAssets?.firstOrNull { it?.assetId == channelId }
        val now = Timestamp(Date()).toDate().time
        return runCatching {
            // first throws when nothing matches, and !! throws on a missing start or end time.
            // runCatching logs either failure and turns it into null. Both ends of the window are
            // inclusive: with start 100 and end 200, now = 200 matches.
            asset?.decreasePlaybackSpeedSettings?.first {
                now <= it.endTime!!.toDate().time && it.startTime!!.toDate().time <= now
            }
        }.onFailure {
            Timber.tag("DECREASE_TAG").d("listPlaybackSpeed exception = %s", it.toString())
        }.getOrNull()
    }

    fun playbackSpeedFor(channelId: String): Float {
        // A non-null local decreaseSpeedExperiment value wins. Otherwise the flag is read by key
        // from configSource, and the cast requires that value to be a Boolean.
        val enabled =
            remoteConfig.remoteConfigsHolder.decreaseSpeedExperiment ?: remoteConfig.remoteConfigsHolder.configSource.getValue(
                "decrease_speed_experiment", Boolean::class
            ) as Boolean
        if (!enabled) return 1f
        // No matching entry, or a null speed, falls back to normal speed 1.
        return findSpeedEntry(channelId)?.playbackSpeed?.toFloat() ?: 1f

    }

    private fun currentUserId(): String? {
        val user = userSession.currentUser().let { if (it?.id == "anonymous" || it?.userType == UserType.KIDS) null else it }
        return user?.id
    }

}
