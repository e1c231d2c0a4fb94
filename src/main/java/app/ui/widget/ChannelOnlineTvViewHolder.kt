package app.ui.widget

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.kyivstar.tv.nonmarket.R
import solretix.PreviewViewHolder

/** Holds an online TV channel card (item_grid_channel_online_tv) for ChannelOnlineTvBinder. */
class ChannelOnlineTvViewHolder(binding: ChannelOnlineTvBinding, view: View) : PreviewViewHolder(binding, view)

/** The online TV channel card's views: the channel's logo, number, program time and title, and its badge. */
class ChannelOnlineTvBinding(
    private val root: View,
    val logo: ImageView,
    val number: TextView,
    val time: TextView,
    val title: TextView,
    val badge: View,
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        fun bind(view: View) = ChannelOnlineTvBinding(
            view,
            view.findViewById(R.id.channelImage),
            view.findViewById(R.id.channelNumber),
            view.findViewById(R.id.channelTime),
            view.findViewById(R.id.descriptionTextView),
            view.findViewById(R.id.availabilityIcon),
        )
    }
}
