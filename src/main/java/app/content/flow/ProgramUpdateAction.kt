/*
 * Serves as loadEpg's flatMapCompletable step: only the first program in the list is used, and its
 * title and formatted info are written into the preview before completing.
 */
package app.content.flow

import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ChannelBasePreview
import com.ixdezo.android.domain.model.live.epg.Program
import io.reactivex.Completable

internal class ProgramUpdateAction(
    private val loader: EpgLoader,
    private val preview: ChannelBasePreview.ChannelPreview,
) : (List<Program>) -> Completable {

    override fun invoke(
        programs: List<Program>
    ): Completable {
        val program = programs.firstOrNull()
        preview.run {
            // An empty list gets the same placeholder values as a failed load, and a missing title
            // falls back to the empty-EPG string.
            if (program != null) {
                this.program = program
                currentProgramName = program.title ?: loader.stringProvider.getString(R.string.live_epg_empty)
                previewInfo = loader.formatter.formatProgramInfo(program, channelName).toString()
            } else {
                this.program = Program.createEmpty()
                currentProgramName = loader.stringProvider.getString(R.string.live_epg_empty)
                previewInfo = channelName
            }
        }
        return Completable.complete()
    }
}
