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
    suspend operator fun invoke(itemId: String, isArchiveEnabled: Boolean, program: Program) =
        runWithContextIO {
            channelRepository.getChannel(itemId)
                .flatMap { channelItem ->
                    val archiveStatus = channelItem.archiveStatus
                    // Archive playback needs both the caller's flag and an Enabled archive status;
                    // otherwise the live channel stream plays.
                    if (isArchiveEnabled && archiveStatus is ArchiveStatus.Enabled) {
                        // A failed EPG URL lookup leaves the failure in the result and playStream
                        // is not called.
                        programRepository.getEpgUrl(channelItem.id)
                            .map { epgUrl ->
                                val liveStreamMedia = StreamMedia.Program(
                                    sourceItem = channelItem,
                                    epgUrl = epgUrl,
                                    program = program,
                                    archiveDays = archiveStatus.dayAmount
                                )

                                playbackController.playStream(liveStreamMedia)
                            }
                    } else {
                        playbackController.playStream(
                            StreamMedia.Channel(
                                channelItem,
                                streamConfig
                            )
                        )
                    }
                }
        }
}
