package bindings

import android.view.View
import android.widget.FrameLayout
import com.selletix.presentation.tv.core.xml.transferred.base.view.recycler_view.MotionlessByYHorizontalRecyclerView

/** Views of item_player_episode_list_row: the focus frame, the row's dimming overlay and its recycler. */
class ItemPlayerEpisodeListRowBinding(
    val root: FrameLayout,
    val focusFrame: View,
    val rowOpacityView: View,
    val rowRecycler: MotionlessByYHorizontalRecyclerView
)
