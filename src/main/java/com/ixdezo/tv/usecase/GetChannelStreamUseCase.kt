/*
 * Holds four internal dependencies and exposes them as a suspend callable; invoke passes this
 * instance to invokeGetChannelStream, which can read them because they are module-visible.
 */
package com.ixdezo.tv.usecase

import app.access.FreeAccessRepository
import playable.PlayableInfoRepository
import com.selletix.presentation.tv.core.xml.transferred.util.coroutines.runWithContextIO
import com.selletix.presentation.tv.playback.ui.live.playback.TVPlaybackSessionStore
import com.ixdezo.android.domain.model.live.epg.Program
import app.image2.UserRoleChecker

class GetChannelStreamUseCase(
    internal val channelRepository: PlayableInfoRepository,
    internal val playbackController: TVPlaybackSessionStore,
    internal val programRepository: FreeAccessRepository,
    internal val streamConfig: UserRoleChecker
) {
    /**
     * The delegate takes isArchiveEnabled before itemId, so the order is swapped here.
     */
    suspend operator fun invoke(itemId: String, isArchiveEnabled: Boolean, program: Program) =
        invokeGetChannelStream(this, isArchiveEnabled, itemId, program)
}
