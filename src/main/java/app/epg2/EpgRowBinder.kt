package app.epg2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.preview2.PreviewDelegateBase
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.recycler.view.core.widget.WidgetBinderAdapter

/**
 * A row of the programme guide's lists (channels, days, programmes): a focusable text showing [text] of each
 * preview that [matches] accepts, in the holder that [holder] makes of it (the one its list's adapter reads).
 */
class EpgRowBinder(
    private val type: Int,
    private val matches: (WidgetPreview) -> Boolean,
    private val holder: (TextView) -> RecyclerView.ViewHolder,
    private val text: (WidgetPreview) -> String,
) : PreviewDelegateBase() {

    override fun viewType(): Int = type

    override fun canShowPreview(widgetPreview: WidgetPreview): Boolean = matches(widgetPreview)

    override fun createView(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): Any =
        holder(TextView(parent.context).apply {
            isFocusable = true
            isFocusableInTouchMode = true
        })

    override fun bind(preview: WidgetPreview, holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = text(preview)
    }
}

/** The guide's days list's row widgets. */
class EpgDayWidgets(widgetBuilders: List<PreviewDelegateBase>) : WidgetBinderAdapter(widgetBuilders)
