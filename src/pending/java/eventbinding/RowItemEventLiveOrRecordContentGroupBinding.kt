package eventbinding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import border.BorderBinding
import com.selletix.presentation.tv.core.recycler.view.core.new_recycler.recyclers.FastScrollHorizontalRecyclerView

/** Views of row_item_event_live_or_record_content_group: the focus border, the row header, its dimming overlay and recycler. */
class RowItemEventLiveOrRecordContentGroupBinding(
    val root: LinearLayoutCompat,
    val focusFrame: BorderBinding,
    val headerName: TextView,
    val rowOpacityView: View,
    val rowRecycler: FastScrollHorizontalRecyclerView
)
