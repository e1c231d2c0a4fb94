/*
 * Holds per-session playback state: the current asset id, a cached playback speed for that asset
 * and the preferred audio language. The speed is read from the speed provider, keyed by the asset
 * id. The audio language follows the preferred-language flow, which is collected in the given
 * scope from construction onward. Switching assets reloads the speed and, in the background,
 * writes the default speed into the playback settings store.
 */
package com.selletix.presentation.tv.playback.ui.live.playback

import com.kyivstar.tv.nonmarket.R
import app.playback.speed.PlaybackSpeedProvider as DecreaseSpeedStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import player.speed.PlaybackSpeedMapper
import tv.oneplusone.player.core.preferredlanguage.PreferredLanguageDataStore
import com.selletix.feature.tv.playback.settings.core.repository.PlaybackSettingsStore
import resources.ResourceProvider

class TVPlaybackSessionStore(
	private val speedStore: DecreaseSpeedStore,
	private val settingsRepository: PlaybackSettingsStore,
	private val resourceProvider: ResourceProvider,
	private val languageSelector: PreferredLanguageDataStore,
	private val scope: CoroutineScope,
) {

	/**
	 * Id of the current asset; it keys every speed lookup and is returned as the session id.
	 */
	private var selectedTrackId: String = ""
	val speedFlow = PlaybackSpeedMapper()
	private var trackSpeed: Float = 0f
	private var preferredAudioTrack: String? = null
	private var useCachedSpeed: Boolean = true

	init {
		// Reads the speed for the initial asset id before any asset has been set.
		trackSpeed = speedStore.playbackSpeedFor(selectedTrackId)
		useCachedSpeed = true
		scope.launch(Dispatchers.IO) {
			// Each emitted language becomes the preferred audio track for as long as the
			// scope lives.
			languageSelector.languageFlow.collect { setPreferredAudioTrack(it) }
		}
	}

	// A cached speed is replaced only when the stored speed differs from the normal one.
	fun getTrackSpeed(): Float {
		if (useCachedSpeed) {
			val speed = speedStore.playbackSpeedFor(selectedTrackId)
			if (speed != 1F) trackSpeed = speed
			return trackSpeed
		}
		// With caching off, every call reads the store afresh and leaves the cached value
		// untouched.
		return speedStore.playbackSpeedFor(selectedTrackId)
	}

	fun getPreferredAudioTrack(): String? {
		Timber.d("getPreferredAudioTrack: $preferredAudioTrack")
		return preferredAudioTrack
	}

	fun setPreferredAudioTrack(language: String?) {
		preferredAudioTrack = language
	}

	fun setUseCachedSpeed(useCache: Boolean) {
		useCachedSpeed = useCache
	}

	fun setCurrentAssetId(trackId: String) {
		// Setting the same asset again is ignored unless its id is listed among the decrease-speed
		// assets of the first device type in the user's speed config. A missing config means no
		// ids are listed.
		if (selectedTrackId == trackId) {
			val decreaseSpeedAssetIds = if (speedStore.findUserSpeedConfig() == null) {
				emptyList<String>()
			} else {
				val assetIds = ArrayList<String?>()
				val group = speedStore.findUserSpeedConfig()?.deviceTypes?.getOrNull(0)
				group?.decreaseSpeedAssets?.forEach { assetIds.add(it?.assetId) }
				assetIds.filterNotNull().distinct()
			}
			if (trackId !in decreaseSpeedAssetIds) return
		}
		selectedTrackId = trackId
		trackSpeed = speedStore.playbackSpeedFor(trackId)
		// The settings reset runs on the IO dispatcher after this method returns, so the new speed
		// is cached before the settings change.
		scope.launch(Dispatchers.IO) {
			val defaultSpeedTitle = resourceProvider.getString(R.string.normal_playback_speed)
			val defaultSpeed = speedFlow.toDefaultSpeed(defaultSpeedTitle)
			settingsRepository.updateSettings { defaultSpeed.toPlaybackSettings() }
		}
	}

	/** The id of the current playback session: the asset it was opened for (setCurrentAssetId). */
	fun getSessionId(): String = selectedTrackId
}
