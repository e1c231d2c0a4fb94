package app.ui.binding

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import app.tvplatform.ViewUtils
import com.kyivstar.tv.nonmarket.R

/**
 * The cast and crew grid's header card (view_crew_header_card): the focus highlights of its
 * title, channel and programme parts, the info view with the filmography title, and the extended info.
 */
class CrewHeaderCardBinding(
    @JvmField val root: FrameLayout,
    @JvmField val titleFocus: View,
    @JvmField val channelFocus: View,
    @JvmField val epgFocus: View,
    @JvmField val channelInfoView: CrewHeaderInfoBinding,
    @JvmField val channelExtendedInfo: FrameLayout,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /** Binds the views by id; a missing one throws, naming its id. */
        @JvmStatic
        fun bind(rootView: View): CrewHeaderCardBinding {
            val titleFocus = required<View>(R.id.titleFocus, rootView)
            val channelFocus = required<View>(R.id.channelFocus, rootView)
            val epgFocus = required<View>(R.id.epgFocus, rootView)
            val channelInfoView = CrewHeaderInfoBinding.bind(required<View>(R.id.channelInfoView, rootView))
            val channelExtendedInfo = required<FrameLayout>(R.id.channelExtendedInfo, rootView)
            return CrewHeaderCardBinding(rootView as FrameLayout, titleFocus, channelFocus, epgFocus, channelInfoView, channelExtendedInfo)
        }

        private fun <T : View> required(id: Int, rootView: View): T =
            ViewUtils.findChildView<T>(id, rootView)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}
