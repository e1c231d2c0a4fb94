package adevent

import com.ixdezo.android.domain.model.play.PlayableInfo
import settings.SettingsAction

/** Plays a failed ad block's playable info again. */
data class RetryAdEvent(val playableInfo: PlayableInfo, val isRetry: Boolean) : SettingsAction
