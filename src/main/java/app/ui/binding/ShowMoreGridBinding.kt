package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import app.tvplatform.ViewUtils
import com.kyivstar.tv.nonmarket.R

/**
 * The show-more grid (fragment_show_more_grid): the grid list, its item info panel and the
 * content group's header card (channelCard).
 */
class ShowMoreGridBinding(
    @JvmField val root: FrameLayout,
    @JvmField val channelCard: ShowMoreHeaderCardBinding,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /** Inflates fragment_show_more_grid into parent, not attached. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): ShowMoreGridBinding =
            bind(inflater.inflate(R.layout.fragment_show_more_grid, parent, false))

        /** Binds the views by id; a missing one throws, naming its id. */
        @JvmStatic
        fun bind(rootView: View): ShowMoreGridBinding {
            val channelCard = ShowMoreHeaderCardBinding.bind(required<View>(R.id.channelCard, rootView))
            return ShowMoreGridBinding(rootView as FrameLayout, channelCard)
        }

        private fun <T : View> required(id: Int, rootView: View): T =
            ViewUtils.findChildView<T>(id, rootView)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}
