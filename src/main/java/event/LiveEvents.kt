package event

import com.ixdezo.android.domain.model.live.virtual.Preroll
import com.ixdezo.android.domain.model.play.PlayableInfo
import com.selletix.presentation.tv.core.xml.base.event.ProgramUiModel
import range.TimeRange
import settings.SettingsAction

// Events the live player's view model posts to its screen through eventLiveData.

data class PlayAdEvent(val program: ProgramUiModel, val playableInfo: PlayableInfo) : SettingsAction

data class PrerollStateEvent(val preroll: Preroll?, val isWaiting: Boolean) : SettingsAction

/** Shows the channel cover over the given time range; a null cover hides it. */
data class ShowChannelCoverEvent(val cover: String?, val timeRange: TimeRange?) : SettingsAction

data class StartOverEvent(
    val program: ProgramUiModel,
    val playerPosition: Long,
    val isAdded: Boolean
) : SettingsAction

object UpdateLeftMenuEvent : SettingsAction
