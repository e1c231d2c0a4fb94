package com.ixdezo.tv.ui.main.grid.view_model

import com.selletix.presentation.tv.core.xml.transferred.navigation.restore.RestoreIntent
import app.playback3.OpenLivePlayback
import livechannel.RestoreLivePlayback

internal suspend fun GridViewModel.`requestLiveChannel`(contentId: String) {
        // Without a signed-in user, playback is queued as a restore intent carrying only the
        // content id instead of opening directly.
        if (!authRepository.isAuth()) {
            liveChannelEvents.emit(RestoreLivePlayback(RestoreIntent.LiveRestoreIntent("", contentId, "")))
        } else {
            liveChannelEvents.emit(OpenLivePlayback(contentId))
        }
}
