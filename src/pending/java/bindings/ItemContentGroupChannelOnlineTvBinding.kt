package bindings

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import border.BorderBinding
import com.selletix.presentation.tv.core.recycler.view.core.new_recycler.recyclers.FastScrollHorizontalRecyclerView

/** Views of item_content_group_channel_online_tv: the focus border, the row header and recycler, and its overlays. */
class ItemContentGroupChannelOnlineTvBinding(
    val root: FrameLayout,
    val focusFrame: BorderBinding,
    val headerName: TextView,
    val rowOpacityView: View,
    val rowRecycler: FastScrollHorizontalRecyclerView,
    val rowShadowView: View
)
