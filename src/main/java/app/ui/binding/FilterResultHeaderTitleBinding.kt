package app.ui.binding

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.tvplatform.ViewUtils
import com.kyivstar.tv.nonmarket.R

/**
 * The filter result header's title (view_filter_result_header_title): the focusable container (the
 * layout's root), the title layout and the title text in it.
 */
class FilterResultHeaderTitleBinding(
    @JvmField val root: FrameLayout,
    @JvmField val container: FrameLayout,
    @JvmField val layout: LinearLayout,
    @JvmField val title: TextView,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /** Binds the views by id; a missing one throws, naming its id. */
        @JvmStatic
        fun bind(rootView: View): FilterResultHeaderTitleBinding {
            val root = rootView as FrameLayout
            val layout = required<LinearLayout>(R.id.layout, rootView)
            val title = required<TextView>(R.id.title, rootView)
            return FilterResultHeaderTitleBinding(root, root, layout, title)
        }

        private fun <T : View> required(id: Int, rootView: View): T =
            ViewUtils.findChildView<T>(id, rootView)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}
