/*
 * Lists the playback actions as a closed family, where each action is Parcelable through Parcelize
 * and is also a SettingsAction.
 */
package com.selletix.presentation.tv.core.xml.base.event

import android.os.Parcelable
import settings.SettingsAction
import com.selletix.presentation.tv.core.xml.transferred.ui.main.navigation.models.GridAssetDetailNavigationData
import com.ixdezo.android.domain.model.asset.PlayOptions
import kotlinx.parcelize.Parcelize
import java.util.UUID

/**
 * The class is sealed, so exhaustive when expressions over it stop compiling until a new case is
 * handled.
 */
sealed class PlayActionEvent: Parcelable, SettingsAction{

    @Parcelize
    object CloseEvent: PlayActionEvent()

    @Parcelize
    object AskPinCodeEvent: PlayActionEvent()

    /**
     * Equality follows eventId, so two retries with different UUIDs are distinct values.
     */
    @Parcelize
    data class RetryPlaybackEvent(val eventId: UUID): PlayActionEvent()

    @Parcelize
    object ShowLoginEvent: PlayActionEvent()

    @Parcelize
    data class RestartAssetDetails(
        val gridAssetDetailNavigationData: GridAssetDetailNavigationData
    ): PlayActionEvent()

    @Parcelize
    object GeoBlockingEvent: PlayActionEvent()

    @Parcelize
    object StreamLimitEvent: PlayActionEvent()

    @Parcelize
    data object PlayAsset: PlayActionEvent()

    @Parcelize
    data class DelayedPlayAction(val playOptions: PlayOptions): PlayActionEvent()

    /**
     * This is a plain class rather than an object or data class, so each instance equals only
     * itself.
     */
    @Parcelize
    class ShowEpgEvent : PlayActionEvent()

    @Parcelize
    data object ShowErrorStub : PlayActionEvent()

    @Parcelize
    class ProblemWhenLoadingNextChannelEvent : PlayActionEvent()
}
