package app.epg2

import com.selletix.presentation.tv.core.xml.base.event.ChannelAdditionalInfo

/**
 * A request for one channel's guide programmes in the content group it is shown in. from and to
 * are first the days back and ahead of today, then the period's bounds in milliseconds.
 */
data class ProgramRequestData(
    val channelAdditionalInfo: ChannelAdditionalInfo,
    val contentGroupId: String?,
    val from: Long,
    val to: Long
)
