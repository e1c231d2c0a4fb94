package app.ui.binding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.tvplatform.ViewUtils
import com.kyivstar.tv.nonmarket.R

/**
 * The show-more header's title bar (view_show_more_header_title): the back button and the
 * title layout with the group name.
 */
class ShowMoreHeaderTitleBinding(
    @JvmField val root: LinearLayout,
    @JvmField val backButton: ImageView,
    @JvmField val titleLayout: LinearLayout,
    @JvmField val titleView: TextView,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /** Binds the views by id; a missing one throws, naming its id. */
        @JvmStatic
        fun bind(rootView: View): ShowMoreHeaderTitleBinding {
            val backButton = required<ImageView>(R.id.backButton, rootView)
            val titleLayout = required<LinearLayout>(R.id.titleLayout, rootView)
            val titleView = required<TextView>(R.id.titleView, rootView)
            return ShowMoreHeaderTitleBinding(rootView as LinearLayout, backButton, titleLayout, titleView)
        }

        private fun <T : View> required(id: Int, rootView: View): T =
            ViewUtils.findChildView<T>(id, rootView)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}
