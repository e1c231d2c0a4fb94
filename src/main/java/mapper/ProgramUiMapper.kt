/*
 * Copies a guide row's program fields one for one into the player's program model, with
 * channelAdditionalInfo becoming channelInfo.
 */
package mapper

import com.selletix.presentation.tv.core.xml.base.event.ProgramUiModel
import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview.ProgramBasePreview.ProgramPreview

/**
 * Turns guide rows into the program model the player takes.
 */
class ProgramUiMapper {

    /**
     * Called as a function, mapper(program); no field is changed or given a default.
     */
    operator fun invoke(program: ProgramPreview): ProgramUiModel = ProgramUiModel(
        assetId = program.assetId,
        duration = program.duration,
        start = program.start,
        finish = program.finish,
        title = program.title,
        description = program.description,
        catchupState = program.catchupState,
        channelInfo = program.channelAdditionalInfo,
    )
}
