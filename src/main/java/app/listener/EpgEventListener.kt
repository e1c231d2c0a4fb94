package app.listener

import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview

/**
 * The EPG programs list's events. EpgProgramAdapter implements it by handing each event to the
 * listener it is given.
 */
interface EpgEventListener {
    fun onBackPressed()

    fun onUpsellClicked()

    fun onProgramClicked(program: EpgBasePreview.ProgramBasePreview.ProgramPreview)

    fun onProgramSelected(program: EpgBasePreview.ProgramBasePreview.ProgramPreview)

    fun onChannelSelected(channelId: String)

    fun onItemLongClicked(program: EpgBasePreview.ProgramBasePreview.ProgramPreview)

    fun onProgramAction(program: EpgBasePreview.ProgramBasePreview.ProgramPreview)
}
