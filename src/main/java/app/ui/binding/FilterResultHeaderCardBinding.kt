package app.ui.binding

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import app.tvplatform.ViewUtils
import com.kyivstar.tv.nonmarket.R

/**
 * The filter result grid's header card (view_filter_result_header_card), holding its title (logoView).
 */
class FilterResultHeaderCardBinding(
    @JvmField val root: FrameLayout,
    @JvmField val logoView: FilterResultHeaderTitleBinding,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /** Binds the views by id; a missing one throws, naming its id. */
        @JvmStatic
        fun bind(rootView: View): FilterResultHeaderCardBinding {
            val logoView = FilterResultHeaderTitleBinding.bind(required<View>(R.id.logoView, rootView))
            return FilterResultHeaderCardBinding(rootView as FrameLayout, logoView)
        }

        private fun <T : View> required(id: Int, rootView: View): T =
            ViewUtils.findChildView<T>(id, rootView)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}
