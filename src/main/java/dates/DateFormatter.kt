package dates

import com.ixdezo.android.domain.model.content.preview.EventState
import com.ixdezo.android.domain.model.content.preview.EventState.Companion.gridInfoDateFormat
import oneplusone.ui.tv.galrevia.recycler.preview.event.EventType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The date an event card or grid info shows, in the event state's grid-info format: an event still
 * to come shows the day, month and time of day, every other one the day and month alone.
 */
object DateFormatter {

    @JvmStatic
    fun format(time: Long, type: EventType, locale: Locale): String {
        val state = when (type) {
            EventType.ComingSoon -> EventState.ComingSoon
            EventType.Record -> EventState.Recorded
            // An unknown type shows the date alone, as a live one does.
            EventType.Live, EventType.Unknown -> EventState.Live
        }
        return SimpleDateFormat(state.gridInfoDateFormat(), locale).format(Date(time))
    }
}
