package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import app.tvplatform.ViewUtils
import com.kyivstar.tv.nonmarket.R

/**
 * The cast and crew grid (fragment_crew_grid): the grid list, its item info panel and the
 * member's header card (channelCard) above them.
 */
class CrewGridBinding(
    @JvmField val root: FrameLayout,
    @JvmField val channelCard: CrewHeaderCardBinding,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /** Inflates fragment_crew_grid into parent, not attached. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): CrewGridBinding =
            bind(inflater.inflate(R.layout.fragment_crew_grid, parent, false))

        /** Binds the views by id; a missing one throws, naming its id. */
        @JvmStatic
        fun bind(rootView: View): CrewGridBinding {
            val channelCard = CrewHeaderCardBinding.bind(required<View>(R.id.channelCard, rootView))
            return CrewGridBinding(rootView as FrameLayout, channelCard)
        }

        private fun <T : View> required(id: Int, rootView: View): T =
            ViewUtils.findChildView<T>(id, rootView)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}
