/*
 * Fills a channel preview's current-program fields, either from the program it already holds or by
 * fetching the channel's current programs. prepareDescription decides which, and loadEpg hands the
 * result to ProgramUpdateAction or, on error, to ErrorHandlerEpg; both mutate the preview and then
 * complete.
 */
package app.content.flow

import app.tv.assets.ProgramInfoFormatter
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ChannelBasePreview
import app.live.epg2.LiveRepository as PlayerSettingsStore
import io.reactivex.Completable
import resources.ResourceProvider
import app.holder.AppHolder

class EpgLoader(
    val epgSource: PlayerSettingsStore,
    val formatter: ProgramInfoFormatter,
    val stringProvider: ResourceProvider,
) {
    /**
     * Adds epg description to [preview]
     */
    fun loadEpg(preview: ChannelBasePreview.ChannelPreview): Completable = epgSource
        .currentPrograms(listOf(preview.id))
        .flatMapCompletable(ProgramUpdateAction(this, preview))
        .onErrorResumeNext(ErrorHandlerEpg(this, preview))

    /**
     *  Tries to get actual program info.
     */
    fun prepareDescription(channelBasePreview: ChannelBasePreview.ChannelPreview): Completable {
        // Device time shifted by the offset held in AppHolder, compared against program.finish.
        val serverTime = System.currentTimeMillis() + AppHolder.timestamp
        return when {
            // Once the program has ended the preview is refreshed from the source; while it is
            // still running, a non-empty previewInfo is left as is.
            serverTime <= channelBasePreview.program.finish -> {
                when {
                    channelBasePreview.previewInfo.isEmpty() -> {
                        // With a program id equal to the empty string the program is fetched;
                        // otherwise it is formatted locally with no request.
                        if (channelBasePreview.program.id.id == "") {
                            loadEpg(channelBasePreview)
                        } else {
                            channelBasePreview.previewInfo =
                                formatter.formatProgramInfo(
                                    channelBasePreview.program,
                                    channelBasePreview.channelName
                                ).toString()
                            channelBasePreview.currentProgramName = channelBasePreview.program.title.toString()
                            Completable.complete()
                        }
                    }
                    else -> {
                        Completable.complete()
                    }
                }
            }
            else -> {
                loadEpg(channelBasePreview)
            }
        }
    }
}
