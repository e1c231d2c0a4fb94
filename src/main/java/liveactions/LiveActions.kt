package liveactions

import com.ixdezo.android.domain.model.live.epg.Program
import com.ixdezo.android.domain.model.play.PlayableInfo
import com.selletix.presentation.tv.core.xml.base.event.ProgramUiModel
import com.selletix.presentation.tv.core.xml.transferred.analytics.firebase.PlayEventOrigin
import dj.Silence
import settings.SettingsAction

// One-shot actions the live player screen handles (LivePlaybackFragment.handleAction).

/** A channel row of the live channel list; its id is the channel asset's uuid. */
data class ChannelItem(
    val channelId: String,
    val groupId: String,
    val isBlocked: Boolean,
    val isSelected: Boolean
) {
    val uuid: String get() = channelId
}

data class SwitchChannelAction(val channelItem: ChannelItem) : SettingsAction

data class PlayProgramAction(val programId: String) : SettingsAction

data class PlayCatchupAction(
    val program: Program,
    val startPosition: Long,
    val origin: PlayEventOrigin
) : SettingsAction

data class PlayLiveProgramAction(val program: ProgramUiModel) : SettingsAction

/** New playable info; updateControls tells whether later player states may change the controls. */
data class PlayableInfoAction(val playableInfo: PlayableInfo?, val updateControls: Boolean) : SettingsAction

data class PlayableInfoHiddenControlsAction(val playableInfo: PlayableInfo) : SettingsAction

/** Plays silence over the interval with the image shown; a blank image hides it instead. */
data class SilenceAction(val imageUrl: String?, val interval: Silence?) : SettingsAction

data class PlaybackMessageAction(val message: String) : SettingsAction

data class OpenPaymentAction(val assetId: String) : SettingsAction

class HideEpgGridAction : SettingsAction

class ReopenEpgGridAction : SettingsAction

class ShowLoadingAction : SettingsAction

class HideLoadingAction : SettingsAction

class HideCatfishAction : SettingsAction

class CloseCatfishAction : SettingsAction

class UnknownErrorAction : SettingsAction
