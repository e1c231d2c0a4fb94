/*
 * Serves as loadEpg's onErrorResumeNext handler: the throwable is ignored, the preview gets the
 * empty-EPG text and the channel name as its info, and a completed Completable ends the chain
 * without an error.
 */
package app.content.flow

import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ChannelBasePreview
import com.ixdezo.android.domain.model.live.epg.Program
import io.reactivex.Completable

/**
 * Falls back to an empty program when loading the epg fails.
 */
internal class ErrorHandlerEpg(
    private val loader: EpgLoader,
    private val preview: ChannelBasePreview.ChannelPreview,
) : (Throwable) -> Completable {

    override fun invoke(
        throwable: Throwable
    ): Completable {
        preview.run {
            program = Program.createEmpty()
            currentProgramName = loader.stringProvider.getString(R.string.live_epg_empty)
            previewInfo = channelName
        }
        return Completable.complete()
    }
}
