package app.events.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.content2.ContentItem
import app.preview2.PreviewDelegateBase
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview.EventsPeltaVioPreview
import sportholders.SportEventHolder

/**
 * The match centre events list's binder: one text row per item, showing an event's title or a
 * section title's text (other rows stay blank); only an event's row takes focus.
 */
class EventCardDelegate : PreviewDelegateBase() {

    override fun viewType(): Int = 1

    override fun canShowPreview(widgetPreview: WidgetPreview): Boolean = widgetPreview is EventsPeltaVioPreview

    override fun createView(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): Any {
        val view = TextView(parent.context)
        // An event's row shows its focus by the focus frame (selector_focus_frame), its text inside it.
        view.setBackgroundResource(R.drawable.selector_focus_frame)
        parent.resources.getDimensionPixelSize(R.dimen.padding_6).let { view.setPadding(it, it, it, it) }
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return SportEventHolder(null, view)
    }

    override fun bind(preview: WidgetPreview, holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.isFocusable = preview is ContentItem
        (holder.itemView as TextView).text = when (preview) {
            is EventsPeltaVioPreview.SportEventsWithoutTeamPreview -> preview.title
            is EventsPeltaVioPreview.TitleEventPreview -> preview.text
            else -> ""
        }
    }
}
