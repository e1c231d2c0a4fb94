package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import app.tvplatform.ViewUtils
import com.kyivstar.tv.nonmarket.R

/**
 * The filter result grid (fragment_filter_result_grid): the grid list, its item info panel and
 * the result's header card (channelCard).
 */
class FilterResultGridBinding(
    @JvmField val root: FrameLayout,
    @JvmField val channelCard: FilterResultHeaderCardBinding,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /** Inflates fragment_filter_result_grid into parent, not attached. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): FilterResultGridBinding =
            bind(inflater.inflate(R.layout.fragment_filter_result_grid, parent, false))

        /** Binds the views by id; a missing one throws, naming its id. */
        @JvmStatic
        fun bind(rootView: View): FilterResultGridBinding {
            val channelCard = FilterResultHeaderCardBinding.bind(required<View>(R.id.channelCard, rootView))
            return FilterResultGridBinding(rootView as FrameLayout, channelCard)
        }

        private fun <T : View> required(id: Int, rootView: View): T =
            ViewUtils.findChildView<T>(id, rootView)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}
