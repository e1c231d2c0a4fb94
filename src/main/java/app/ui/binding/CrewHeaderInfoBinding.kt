package app.ui.binding

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.tvplatform.ViewUtils
import com.kyivstar.tv.nonmarket.R

/**
 * The info view of the cast and crew header (view_crew_header_info): the focusable root, the
 * info layout and the filmography title in it.
 */
class CrewHeaderInfoBinding(
    @JvmField val root: FrameLayout,
    @JvmField val infoLayout: LinearLayout,
    @JvmField val filmographyTextTitle: TextView,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /** Binds the views by id; a missing one throws, naming its id. */
        @JvmStatic
        fun bind(rootView: View): CrewHeaderInfoBinding {
            val infoLayout = required<LinearLayout>(R.id.infoLayout, rootView)
            val filmographyTextTitle = required<TextView>(R.id.filmographyTextTitle, rootView)
            return CrewHeaderInfoBinding(rootView as FrameLayout, infoLayout, filmographyTextTitle)
        }

        private fun <T : View> required(id: Int, rootView: View): T =
            ViewUtils.findChildView<T>(id, rootView)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}
