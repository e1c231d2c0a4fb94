/*
 * Holds the channel, program and catchup details last chosen, and checks whether a program on a
 * channel is that same one.
 */
package app.catchup

import com.selletix.presentation.tv.core.xml.base.event.ChannelAdditionalInfo
import com.ixdezo.android.domain.model.live.epg.CatchupState
import com.ixdezo.android.domain.model.live.epg.ProgramId

class CatchupProgramMatcher {
    var channelId: String? = null
    var programId: ProgramId? = null
    var catchupState: CatchupState? = null
    var timestamp: Long = 0

    fun matches(programId: ProgramId, channelAdditionalInfo: ChannelAdditionalInfo): Boolean {
        // Only the channel uuid and the program start time are compared; catchupState and
        // timestamp play no part in a match.
        return channelAdditionalInfo.uuid == channelId && programId.startTime == this.programId?.startTime
    }

}
