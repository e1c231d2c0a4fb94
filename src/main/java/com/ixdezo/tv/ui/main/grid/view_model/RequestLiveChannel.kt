/*
 * Turns a live channel request into one emitted event, chosen by whether the login repository
 * reports the user as authenticated.
 */
package com.ixdezo.tv.ui.main.grid.view_model

import com.selletix.presentation.tv.core.xml.transferred.navigation.restore.RestoreIntent
import app.playback3.OpenLivePlayback
import app.live.RestoreLivePlayback
import com.brimetec.domain.navigation.GroupId
import com.ixdezo.android.domain.model.asset.AssetId

internal suspend fun GridViewModel.`requestLiveChannel`(contentId: String) {
        if (!loginRepository.isAuth()) {
            // Without authentication, playback goes through a restore intent holding the asset id
            // instead of opening directly.
            mutableEvents.emit(RestoreLivePlayback(RestoreIntent.LiveRestoreIntent(GroupId(""), AssetId(contentId), "")))
        } else {
            mutableEvents.emit(OpenLivePlayback(AssetId(contentId)))
        }
}
