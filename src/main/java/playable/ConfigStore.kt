package playable

import app.media.item.ExoPlayableInfo
import com.selletix.feature.tv.playback.settings.core.SettingsInteractor

/** The playing item, as the player settings last took it from the playing stream. */
class ConfigStore(private val settingsInteractor: SettingsInteractor) {
    fun getCurrentPlayable(): ExoPlayableInfo? = settingsInteractor.tracksRepository.player.availableTracks.value.playableInfo
}
